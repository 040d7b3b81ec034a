/*
 * Startup screen that asks for runtime permissions, loads app settings and sale-car lookup data,
 * then opens MainActivity. Moving on depends on three flags: finishedRequest, set when the lookup
 * data arrives, and the storage and call permission flags, set in onCreate or by the permission
 * callbacks. The lookup success moves on when both permission flags are set, and a granting
 * permission callback moves on when the lookup has already finished. Network calls go through a
 * SpiceManager started in onStart and stopped in onStop, and loadSettings runs on each onResume.
 * Settings are first checked against a built-in version number, and an older app is sent to the
 * store instead.
 */
package com.calravo;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.calravo.domain.network.request.SettingsReq;
import com.calravo.domain.network.response.SaleCarsSettings;
import com.calravo.domain.network.response.Settings;
import com.calravo.network.GenericRequest;
import com.calravo.network.OkHttpService;
import com.calravo.network.SaleCarsLookupDataRequest;
import com.calravo.network.SettingsRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.AppLogger;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;
import com.squareup.picasso.Picasso;

public class SplashActivity extends Activity {

    private ImageView splashImage;

    /**
     * Created with the activity, but requests can run only between start in onStart and shouldStop
     * in onStop.
     */
    private SpiceManager spiceManager = new SpiceManager(OkHttpService.class);

    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	/**
	 * finishedRequest becomes true only once the lookup data is stored; the permission flags
	 * become true on grant, or directly below API 23, where permissions are granted at install.
	 */
	private boolean finishedRequest = false;
	private boolean grantedStoragePermision = false;
	private boolean grantedCallPermision = false;

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String permissions[], @NonNull int[] grantResults) {
		// The request codes match the ones used in onCreate.
		switch (requestCode) {
			// Every entry in this batch, which includes the call permission, must be granted. On a
			// denial the activity closes if the lookup has finished; otherwise nothing more
			// happens, and since the flag stays false the lookup success will not move on either.
			case Utils.MY_PERMISSIONS_REQUEST_STORAGE: {
				boolean canContinue = true;
				for(int result : grantResults) {
					Utils.log("Granted result: " + result);
					if(!(result == PackageManager.PERMISSION_GRANTED)) {
						canContinue = false;
					}
				}

				if(canContinue) {
					grantedStoragePermision = true;
					if(finishedRequest) {
						goToNextScreen();
					}
				} else {
					if(finishedRequest) {
						finish();
					}
				}
			}
			break;
			// Only the first result counts; as with storage, a denial closes the activity only if
			// the lookup data has already arrived.
			case Utils.MY_PERMISSIONS_REQUEST_CALL: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Utils.log("Call permission granted!");
					grantedCallPermision = true;
					if(finishedRequest) {
						goToNextScreen();
					}
				} else {
					Utils.log("Call permission NOT granted!");
					if(finishedRequest) {
						finish();
					}
				}
				return;
			}
		}
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashImage = (ImageView) findViewById(R.id.splash_image);

		// On API 23 and up, storage and call are requested together when read storage is missing.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				requestPermissions( new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CALL_PHONE },
						Utils.MY_PERMISSIONS_REQUEST_STORAGE);
			} else {
				grantedStoragePermision = true;
			}
		} else {
			grantedStoragePermision = true;
		}

		// Handle permission for call
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			// Checked apart from the storage request, so when both are missing two permission
			// requests are issued one after the other.
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE)
					!= PackageManager.PERMISSION_GRANTED) {
				// Asked under its own code, whose result sets grantedCallPermision.
				requestPermissions( new String[] {Manifest.permission.CALL_PHONE},
						Utils.MY_PERMISSIONS_REQUEST_CALL );
			} else {
				grantedCallPermision = true;
			}
		} else {
			grantedCallPermision = true;
		}

        Utils.log("Current language: " + CalraVoApplication.language);
        // Data of the launching intent; when present, its query string is passed to
        // setShareAdsLink.
        customUri = getIntent().getData();
        if(customUri != null){
            String querString = customUri.getQuery();
            CalraVoApplication.setShareAdsLink(querString);
            AppLogger.log("SplashScree onCreate customUi.qureryString = " + querString);
        }
    }

    private void loadSettings() {
        // Fetches the settings version and stores it in DataStorage; a failure or a missing
        // request is ignored and does not hold up startup. The full settings request below runs
        // independently in the current language, and only its result drives the rest of startup
        // through SettingsPendingResponse.
        GenericRequest<Object, Integer> request = new GenericRequest<>("GetSettingsVersion",
                null, Integer.class);
        request.setRequestMethod(GenericRequest.RequestMethod.GET);

        spiceManager.execute(request,
                new PendingRequestListener<Integer>() {
                    @Override
                    public void onRequestNotFound() {

                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {

                    }

                    @Override
                    public void onRequestSuccess(Integer settingVersion) {
                        Utils.log("Settings version: " + settingVersion);
                        DataStorage.settingsVersion = settingVersion;
                    }
                });

        // get settings
        spiceManager.execute(new SettingsRequest(
                new SettingsReq()
                        .withGetRentCarSettings(true)
                        .withGetBikeSettings(true)
                        .withGetGeneralSettings(true)
                        .withModeOfLanguage(CalraVoApplication.language)
                        .withGetSaleCarSettings(true)),
                new SettingsPendingResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this activity fetches settings again; the
        // SpiceManager started in onStart is running by then.
        loadSettings();
    }

    private void goToNextScreen() {
        Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
        // Finishing the splash keeps it out of the back stack.
        finish();
    }

    @Override
    protected void onStart() {
        // Started before super.onStart so that requests made in onResume have a running service.
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    // check to make sure Google Play Services is installed and available.
    private boolean checkPlayServices() {
        // Returns true only when Play Services reports SUCCESS; a user-fixable error shows the
        // system dialog under PLAY_SERVICES_RESOLUTION_REQUEST, an unfixable one closes the
        // activity, and any exception yields false.
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(this);
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(this, result,
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                }
                else {
                    Utils.log("This device is not supported.");
                    finish();
                }

                return false;
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is inflated again, so the image view is looked up again before loading; until
        // settings arrive only the bundled splash drawable is shown.
        setContentView(R.layout.activity_splash);
        if(DataStorage.settings != null) {
            splashImage = (ImageView) findViewById(R.id.splash_image);
            String splashImagePath;
            // Landscape picks the landscape splash path and any other orientation the portrait
            // one, the same choice made when settings first arrive.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                splashImagePath = Utils.getPath(DataStorage.settings.getAppSettings().getSplashScreenIPadLandscape());
            } else {
                splashImagePath = Utils.getPath(DataStorage.settings.getAppSettings().getSplashScreenIPad());
            }

            Utils.log("Load second splash image:" + splashImagePath);
            Picasso.with(this)
                    .load(splashImagePath)
                    .placeholder(R.drawable.splash)
                    .into(splashImage);
        } else {
            Picasso.with(this)
                    .load(R.drawable.splash)
                    .into(splashImage);
        }
    }

    Uri customUri;

    public class SettingsPendingResponse implements PendingRequestListener<Settings> {

        @Override
        public void onRequestNotFound() {
            Utils.log("No pending request found");
        }

        /**
         * Dismissing only closes the dialog and makes no retry here; the next attempt comes from
         * loadSettings on the next onResume.
         */
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // make a dialog saying that no internet.
            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(R.string.modal_title)
                    .setMessage(R.string.no_internet)
                    .setPositiveButton(android.R.string.yes, null)
                    .show();
        }

        @Override
        public void onRequestSuccess(Settings settings) {
            // Stored globally first, since the tracker ID, the country code and later screens read
            // it from DataStorage.
            DataStorage.settings = settings;

            // The returned tracker is not kept; the call only passes in the analytics ID from the
            // settings just stored.
            CalraVoApplication.getAplication().getCalraVoTracker(
                    DataStorage.settings.getAppSettings().getGoogleAnalyticsID()
            );

            CalraVoApplication.COUNTRY_EXTENSION = settings.getAppSettings().getCountryCode();

            // Built-in app version compared with the server's current version, which must parse as
            // a number. E.g. a server value of 12 gives 11 < 12 and shows the update dialog, while
            // 11 or 10.5 lets startup go on.
            String myVersion = "11";
            double myVersionNumber = Double.parseDouble(myVersion);

            double theirVersionNumber = Double.parseDouble(settings.getAppSettings().getCurrentAppVersion());

            Utils.log("Version check: my:" + myVersionNumber + " their: " + theirVersionNumber);
            if(myVersionNumber < theirVersionNumber) {
                // make a dialog asking the user to update the app.
                new AlertDialog.Builder(SplashActivity.this)
                        .setTitle(R.string.modal_title)
                        .setMessage(R.string.please_update_app)
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        final String appPackageName =
                                                getPackageName(); // getPackageName() from Context or Activity object
                                        try {
                                            // The store app link is tried first; with no app to
                                            // handle it, ActivityNotFoundException falls back to
                                            // the web store page, and the splash finishes either
                                            // way.
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                        finish();
                                    }
                                })
                        .show();
            } else {

                // Only a current version goes on to request the lookup data, so an outdated app
                // does not reach MainActivity.
                String splashImagePath;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    splashImagePath = Utils.getPath(settings.getAppSettings().getSplashScreenIPadLandscape());
                } else {
                    splashImagePath = Utils.getPath(settings.getAppSettings().getSplashScreenIPad());
                }

                Utils.log("Load second splash image:" + splashImagePath);
                // The bundled splash stays as a placeholder while the remote image loads; later
                // rotations are handled in onConfigurationChanged.
                Picasso.with(SplashActivity.this)
                        .load(splashImagePath)
                        .placeholder(R.drawable.splash)
                        .into(splashImage);
                // get sale cars look up data
                spiceManager.execute(new SaleCarsLookupDataRequest(CalraVoApplication.language),
                        new SaleCarsLookupDataPending());
            }
        }
    }

    public class SaleCarsLookupDataPending implements PendingRequestListener<SaleCarsSettings> {

        @Override
        public void onRequestNotFound() {
            Utils.log("No pending request found");
        }

        /**
         * A failure shows the no-internet dialog, as a settings failure does, and leaves
         * finishedRequest false, so no permission callback will move on.
         */
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(R.string.modal_title)
                    .setMessage(R.string.no_internet)
                    .setPositiveButton(android.R.string.yes, null)
                    .show();
        }

        @Override
        public void onRequestSuccess(SaleCarsSettings saleCarsSettings) {
			// Set before the permission check so that a permission result that arrives later can
			// still move on.
			finishedRequest = true;

            DataStorage.saleCarsSettings = saleCarsSettings;

			// Both permission flags must be set here; if one is still pending, its permission
			// callback moves on once it is granted.
			if(grantedStoragePermision
					&& grantedCallPermision) {
				goToNextScreen();
			}
        }
    }
}
