/*
 * Runs the home screen: applies the stored language, offers a one-time language picker, shows a
 * paged grid of tiles whose set depends on login state, swaps the bottom area between the app's
 * own banner and a Google ad, and periodically checks the server settings version to reload
 * settings. The static icons, rowsPerPage and colsPerPage fields are shared with the pager adapter
 * and the static page fragments, so onCreate must set the grid size and redrawTiles must fill
 * icons before initPager builds pages. DataStorage carries the settings and the selected page
 * across calls. A broadcast receiver registered between onStart and onStop shows the logout
 * confirmation, and its visibility survives recreation through the saved instance state.
 */
package com.calravo;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calravo.banners.BannerFragment;
import com.calravo.domain.TileIcon;
import com.calravo.domain.network.request.SettingsReq;
import com.calravo.domain.network.response.BottomAdSettings;
import com.calravo.domain.network.response.FormModel;
import com.calravo.domain.network.response.SaleCarsSettings;
import com.calravo.domain.network.response.Settings;
import com.calravo.network.GenericRequest;
import com.calravo.network.OkHttpService;
import com.calravo.network.SaleCarsLookupDataRequest;
import com.calravo.network.SettingsRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.AppLogger;
import com.calravo.utils.DataStorage;
import com.calravo.utils.ProgressAnimatedDialog;
import com.calravo.utils.Utils;
import com.calravo.utils.WheelDialog;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends FragmentActivity {

	private ViewPager viewPagger;
	private SectionsPagerAdapter mSectionsPagerAdapter;
	/**
	 * Static so the static PlaceholderFragment can read it; it is null until redrawTiles fills it,
	 * and SectionsPagerAdapter.getCount reads its length, so redrawTiles must run before any
	 * adapter is attached.
	 */
	private static TileIcon[] icons;
	private PageIndicator mIndicator;
	/**
	 * Set in onCreate from device type and orientation; rowsPerPage * colsPerPage is the number of
	 * tiles on one page.
	 */
	private static int rowsPerPage;
	private static int colsPerPage;
	/**
	 * Started in onStart and stopped in onDestroy; every network request in this activity goes
	 * through it.
	 */
	private SpiceManager spiceManager = new SpiceManager(
			OkHttpService.class);
	private ProgressAnimatedDialog progressAnimatedDialog;
	private View bottomBanner;
	private TextView carsForSale;
	private AdView adView;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Bound to the main looper so work scheduled from the Timer thread runs its requests and any
	 * dialogs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int latestAnalyticsLinkLoaded = 1;
	/**
	 * True while the logout confirmation is showing; saved in onSaveInstanceState and read back in
	 * onCreate so onResume can show the dialog again after recreation.
	 */
	private boolean logoutVisible = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The stored language is applied before setContentView so the layout inflates with the
		// matching locale; reload is false, so nothing is written and no settings are fetched
		// here.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    String baseLanguage =  prefs.getString("LANGUAGE", "EN");
	    setLanguage(baseLanguage, false);

	    // checkBottomBanner reads DataStorage.settings without a null check, so the activity ends
	    // here instead of building its layout.
	    if (DataStorage.settings == null) { // Weired case
			finish();
		} else {
			setContentView(R.layout.activity_main);
			
	        progressAnimatedDialog = new ProgressAnimatedDialog(this);
			
			bottomBanner = findViewById(R.id.bottom_banner);
	        carsForSale = (TextView) findViewById(R.id.cars_for_sale_text);
			
			 // First time language selection  dialog
	        if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).contains("LANGUAGE")) {
	        	final WheelDialog dialog = new WheelDialog(this);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.dialog_wheel);
		        ArrayList<FormModel> items = new ArrayList<>();
		        // The IDs matter: the OK handler maps ID 1 to "AR" and any other ID to "EN";
		        // Arabic sits at index 0 and English at index 1 of items.
		        FormModel arabic = new FormModel() {
					@Override
					public Integer getID() {
						return 1;
					}

					@Override
					public String getName() {
						return getString(R.string.arabic);
					}

					@Override
					public Object getParentID() {
						return null;
					}
		        };
		        
		        FormModel english = new FormModel() {
					@Override
					public Integer getID() {
						return 2;
					}

					@Override
					public String getName() {
						return getString(R.string.english);
					}

					@Override
					public Object getParentID() {
						return null;
					}
		        };
		        
		        items.add(arabic);
		        items.add(english);
		        dialog.setItems(items);
		        dialog.setTitle(R.string.language_label);
		        
		        TextView ok = (TextView) dialog.findViewById(R.id.dialog_select);
		        ok.setText(R.string.ok);
		        // Cancel button
		        View cancelButton = dialog.findViewById(R.id.dialg_cancel);
		        cancelButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 // Cancelling still stores "EN", so the picker does not return on the next
						 // launch.
						 MainActivity.this.setLanguage("EN", true); // By default it is english
						 dialog.dismiss();
					}
				});

		        ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The wheel's selected index is used directly as the position in items,
						// e.g. index 0 picks the Arabic entry with ID 1.
						int pos = dialog.getSelectedIndex();
						FormModel formModel = items.get(pos);
						if (formModel.getID().intValue() == 1) { // Arabic
							MainActivity.this.setLanguage("AR", true);
						} else {
							MainActivity.this.setLanguage("EN", true);
						}
						dialog.dismiss();
					}
				});

		        dialog.show();
	        }
	        
			ImageView salecars = (ImageView) findViewById(R.id.carsForSaleImg);
			salecars.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainActivity.this, ContentHolderActivity.class);
					intent.putExtra("start_fragment", "cars_for_sale");
					startActivity(intent);
					overridePendingTransition(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation());
				}
			});
			
			viewPagger = (ViewPager)findViewById(R.id.container);
			// Tiles per page: tablet landscape 4x2 = 8, tablet portrait 3x3 = 9, phone landscape
			// 5x1 = 5, phone portrait 3x3 = 9; for example 15 tiles on a 9-tile page give 2 pages.
			if (getResources().getBoolean(R.bool.isTablet)){ //TABLET
				//Landscape
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					colsPerPage = 4;
					rowsPerPage = 2;
				} else { //Potrait
					colsPerPage = 3;
					rowsPerPage = 3;
				}			
			} else { // PHONE Rows and cols
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //Landscape
					colsPerPage = 5;
					rowsPerPage = 1;
				} else {
					colsPerPage = 3;
					rowsPerPage = 3;
				}
			}
			// The timer is started only here and cancelled only in onDestroy, so it keeps polling
			// while the activity is stopped.
			startAnalyticsTimer();

			if (savedInstanceState != null) {
				logoutVisible = savedInstanceState.getBoolean("LOGOUT_VISIBLE");
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void setLanguage(String languageToLoad, boolean reload) {
		Utils.log("Set language: " + languageToLoad);
	    Locale locale = new Locale(languageToLoad);
	    Locale.setDefault(locale);
	    Configuration config = new Configuration();
	    config.locale = locale;
	    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	    CalraVoApplication.language = languageToLoad.toUpperCase();
	    if (reload) {
	    	 SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	 		  SharedPreferences.Editor editor = sharedPref.edit();
	 		  editor.putString("LANGUAGE", CalraVoApplication.language);
	 		  editor.commit();
	 		    redrawTiles();
	 			initPager();
	 			reloadSettings();
	    }
	  }

	/**
	 * Fetches settings and, only after they succeed, the sale-cars lookup data; the progress
	 * dialog is dismissed on every ending of both requests. A failed first request shows the
	 * no-internet alert, while a failed second request is silent and leaves
	 * DataStorage.saleCarsSettings as it was. Unlike SettingsPendingResponse, this path does no
	 * version check and no tracker update.
	 */
	private void reloadSettings() {
		progressAnimatedDialog.show();
		spiceManager.execute(
				new SettingsRequest(
						new SettingsReq().
							withGetRentCarSettings(true).
							withGetBikeSettings(true).
							withGetGeneralSettings(true).
							withModeOfLanguage(CalraVoApplication.language).
						    withGetSaleCarSettings(true)),
				new PendingRequestListener<Settings>() {
					@Override
					public void onRequestNotFound() {
						progressAnimatedDialog.dismiss();
					}

					@Override
					public void onRequestFailure(SpiceException spiceException) {
						progressAnimatedDialog.dismiss();
						new AlertDialog.Builder(MainActivity.this)
								.setTitle(R.string.modal_title).setMessage(R.string.no_internet)
								.setPositiveButton(android.R.string.yes, null).show();
					}

					@Override
					public void onRequestSuccess(Settings settings) {
						DataStorage.settings = settings;
						spiceManager.execute(
								new SaleCarsLookupDataRequest(CalraVoApplication.language), 
								new PendingRequestListener<SaleCarsSettings>() {
							
							@Override
							public void onRequestNotFound() {
								progressAnimatedDialog.dismiss();
								
							}
							
							@Override
							public void onRequestFailure(SpiceException spiceException) {
								progressAnimatedDialog.dismiss();
								
							}
							
							@Override
							public void onRequestSuccess(SaleCarsSettings saleCarsSettings) {
								DataStorage.saleCarsSettings = saleCarsSettings;
								progressAnimatedDialog.dismiss();
							}
						});
					}
				});
	}
	
	/**
	 * redrawTiles runs before initPager because the new adapter's getCount reads icons; tiles are
	 * rebuilt on each resume so they follow the current login state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		redrawTiles();
		initPager();
		resetNotificationsCount();
		checkBottomBanner();
		clearAdvSearch(); // Clean adv search if needed
		CalraVoApplication.getAplication().sendScreenName("Home Screen");

		// The receiver was registered in onStart, before this call, so this broadcast reaches it
		// and the logout dialog is shown again.
		if (logoutVisible){
		  Intent intent = new Intent("com.calravo.CREATE_FRAGMENT");
		  sendBroadcast(intent);
		}
		loadCarListForShareAds();
	}

	/**
	 * Opens the cars for sale screen when a shared ad link is pending.
	 */
	public void loadCarListForShareAds() {
		String shareLink = CalraVoApplication.getShareAdsLink();
		AppLogger.log("loadCarDetails shareLink = " + shareLink);
		// A null or empty link does nothing; the link itself is not put into the intent, only the
		// start screen name.
		if (shareLink != null && !shareLink.isEmpty()) {
			Intent intent = new Intent(MainActivity.this, ContentHolderActivity.class);
			intent.putExtra("start_fragment", "cars_for_sale");
			startActivity(intent);
			overridePendingTransition(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation());
		}
	}
	
	/**
	 * Clears the saved advanced search fields.
	 */
	private void clearAdvSearch() {
		// Each combo field is stored under two keys and each checkbox under one; removing keys
		// that are absent is harmless, and the single commit at the end applies all removals
		// together.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();

		emptyFieldString(editor, "comboMake");
		emptyFieldString(editor, "comboClass");
		emptyFieldString(editor, "comboModel");
		emptyFieldString(editor, "comboYearFrom");
		emptyFieldString(editor, "comboYearTo");
		emptyFieldString(editor, "comboPriceFrom");
		emptyFieldString(editor, "comboPriceTo");
		emptyFieldString(editor, "comboMileageFrom");
		emptyFieldString(editor, "comboMileageTo");
		emptyFieldString(editor, "comboTrimType");
		emptyFieldString(editor, "comboDTrain");
		emptyFieldString(editor, "comboSeller");
		emptyFieldString(editor, "comboBodyColor");
		emptyFieldString(editor, "comboInsideColor");
		emptyFieldString(editor, "comboGearType");
		emptyFieldString(editor, "comboSeatsType");
		emptyFieldString(editor, "comboNoCylinders");
		emptyFieldString(editor, "comboCity");
		emptyFieldString(editor, "comboFuel");
		emptyFieldString(editor, "comboImportSource");
		emptyFieldString(editor, "comboSRoof");

		emptyFieldBoolean(editor, "ckckSensors");
		emptyFieldBoolean(editor, "ckckCd");
		emptyFieldBoolean(editor, "ckckDvd");
		emptyFieldBoolean(editor, "ckckGps");
		emptyFieldBoolean(editor, "ckckBluetoots");
		emptyFieldBoolean(editor, "ckckCamera");
		emptyFieldBoolean(editor, "ckckWarranty");

		editor.commit();
	}

	private void emptyFieldString(SharedPreferences.Editor editor, String identifier){
		// For "comboMake" this removes "comboMake_VAL" and "comboMake_ID".
		editor.remove(identifier + "_VAL");
		editor.remove(identifier + "_ID");
	}

	private void emptyFieldBoolean(SharedPreferences.Editor editor, String identifier){
		editor.remove(identifier);
	}

	private void startAnalyticsTimer() {
		// The TimerTask runs on the Timer's own thread and only posts to handler, so the request
		// and any later dialog happen on the UI thread. Each tick asks the server for its settings
		// version; failures and missing requests are ignored and retried on the next tick.
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						GenericRequest<Object, Integer> getSettingsVersion = new GenericRequest<>("GetSettingsVersion", null, Integer.class);
						getSettingsVersion.setRequestMethod(GenericRequest.RequestMethod.GET);

						spiceManager.execute(getSettingsVersion, new PendingRequestListener<Integer>() {
							@Override
							public void onRequestNotFound() {

							}

							@Override
							public void onRequestFailure(SpiceException spiceException) {

							}

							@Override
							public void onRequestSuccess(Integer version) {
								Utils.log("New settings version: " + version + " old settings version: " + DataStorage.settingsVersion);
								// Any difference triggers a reload, not only a higher server
								// number: stored 3 and server 4, or stored 4 and server 3, both
								// fetch settings, handled by SettingsPendingResponse. The new
								// version is stored before the fetch completes.
								if (DataStorage.settingsVersion != version.intValue()) {
									DataStorage.settingsVersion = version;
									spiceManager.execute(new SettingsRequest(new SettingsReq().withGetRentCarSettings(true).withGetBikeSettings(true).withGetGeneralSettings(true).withModeOfLanguage(CalraVoApplication.language).
											withGetSaleCarSettings(true)), new SettingsPendingResponse());
								}
							}
						});
					}
				});
			}
		};

		// Check the settings version every 15 minutes
		Utils.log("Refresh interval: ");
		// A delay of 0 makes the first check run right after onCreate.
		timer.schedule(timerTask, 0L, 900000L);

		Utils.log("Analytics timer started.");
	}

	private void stopAnalyticsTimer() {
		// Cancelling stops future ticks but not a Runnable already posted to handler; nulling the
		// field makes a second call a no-op.
		if (timer != null) {
			timer.cancel();
			timer = null;
			Utils.log("Analytics timer stopped.");
		}
	}

	private void resetNotificationsCount() {
		// Clears the launcher badge count each time the screen resumes.
		ShortcutBadger.removeCount(this);
	}

	@Override
	protected void onStart() {
		// onStart runs on every return to the foreground while shouldStop runs only in onDestroy,
		// so the manager is started only when it is not already running.
		if (!spiceManager.isStarted()) {
			spiceManager.start(this);
		}
		super.onStart();
		
		// Paired with the unregister in onStop, so broadcasts reach this activity only while it is
		// started.
		registerReceiver(logoutHandleMessageReceiver, new IntentFilter("com.calravo.CREATE_FRAGMENT"));
		
	}

	@Override
	protected void onDestroy() {
		try {
			// The receiver is registered in onStart and unregistered in onStop. After onStop, or an
			// early finish in onCreate, it is not registered, and unregisterReceiver throws
			// IllegalArgumentException.
			unregisterReceiver(logoutHandleMessageReceiver);
		} catch (IllegalArgumentException ex) {

		}

		stopAnalyticsTimer();

		try {
			// Exceptions from stopping are printed and swallowed so super.onDestroy still runs.
			spiceManager.shouldStop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// onStart registers the receiver again.
		unregisterReceiver(logoutHandleMessageReceiver);
	}

	/**
	 * Stores the lookup data on success; a failure keeps the previous
	 * DataStorage.saleCarsSettings.
	 */
	public class SaleCarsLookupDataPending implements
			PendingRequestListener<SaleCarsSettings> {
		@Override
		public void onRequestNotFound() {
			Utils.log("No pending request found");
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
		}

		@Override
		public void onRequestSuccess(SaleCarsSettings saleCarsSettings) {
			DataStorage.saleCarsSettings = saleCarsSettings;
		}
	}

	/**
	 * Handles settings fetched by the version timer: stores them, updates the analytics tracker ID
	 * and country extension, and compares this build's version with the server's. For "11" against
	 * "12.5", 11.0 < 12.5 shows the update dialog; otherwise the sale-cars lookup data is loaded.
	 * A non-numeric server version makes parseDouble throw.
	 */
	public class SettingsPendingResponse implements
			PendingRequestListener<Settings> {
		@Override
		public void onRequestNotFound() {
			Utils.log("No pending request found");

		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			new AlertDialog.Builder(MainActivity.this)
			.setTitle(R.string.modal_title).setMessage(R.string.no_internet)
			.setPositiveButton(android.R.string.yes, null).show();
		}

		@Override
		public void onRequestSuccess(Settings settings) {
			DataStorage.settings = settings;

			CalraVoApplication.getAplication().updateCalraVoTracker(
					settings.getAppSettings().getGoogleAnalyticsID());
			CalraVoApplication.COUNTRY_EXTENSION = settings.getAppSettings().getCountryCode();

			String versionName = "11";
			// Version control, when needed.

	        double myVersion = Double.parseDouble(versionName);
	        double theirVersion = Double.parseDouble(settings.getAppSettings().getCurrentAppVersion());
	        Utils.log("Version check: my:" + myVersion + " their: " + theirVersion );
	        if(myVersion < theirVersion){
	        	new AlertDialog.Builder(MainActivity.this)
	    			.setTitle(R.string.modal_title)
	    			.setMessage(R.string.please_update_app)
	    			.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	final String appPackageName = getPackageName();
	                        try {
	                            // The market scheme opens the store app; with no app to handle it,
	                            // ActivityNotFoundException falls back to the web page.
	                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	                        } catch (ActivityNotFoundException anfe) {
	                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	                        }
	                    	// The activity closes after sending the user to the store.
	                    	finish();
	                    }
	                }).show();
	        } else {
            	spiceManager.execute(new SaleCarsLookupDataRequest(CalraVoApplication.language), 
            			new SaleCarsLookupDataPending());
	        }
		}
	}

	private void checkBottomBanner() {
		// Does nothing when the layout has no bottom_banner view. In AdMob mode the own banner is
		// hidden and a fresh AdView with the publisher ID from settings is placed in the holder
		// and loaded; since this runs on every resume, each resume in that mode builds a new
		// AdView. In any other mode, or when bottomAdSettings is null, an existing AdView is
		// detached and the own banner shown.
		if (bottomBanner != null) {
			BottomAdSettings bottomAdSettings = DataStorage.settings
					.getAppSettings().getBottomAdSettings();
			if (bottomAdSettings != null	&& BannerFragment.AD_MOB.equals(bottomAdSettings.getBottomAdsMode())) { // Show google ad here
				bottomBanner.setVisibility(View.GONE);
				RelativeLayout bottomBannerHolder = (RelativeLayout) findViewById(R.id.bottom_banner_holder);
				bottomBannerHolder.removeView(adView); // the holder keeps one ad view, the latest
				// The previous ad view is destroyed before the field is replaced so it does not
				// keep running.
				if (adView != null) {
					adView.destroy();
				}
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(DataStorage.settings.getAppSettings()
						.getGooglePublisherID());
				
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				
				bottomBannerHolder.addView(adView, layoutParams);
				// Start loading ad here.
				 AdRequest adRequest = new AdRequest.Builder()
			     .build();
				 
				adView.loadAd(adRequest);
			} else {
				if (adView != null) {
					adView.setActivated(false);
					if (adView.getParent() != null) {
						((RelativeLayout) adView.getParent()).removeView(adView);
					}
				}
				bottomBanner.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initPager() {
		Utils.log("Init pager");
		// A new adapter on every call; together with getItemPosition returning POSITION_NONE,
		// every page fragment is rebuilt from the current icons and grid size.
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		viewPagger.setAdapter(mSectionsPagerAdapter);
		mIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
		mIndicator.setViewPager(viewPagger);
		mSectionsPagerAdapter.notifyDataSetChanged();

		// Reattach the adapter and restore the current page
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				viewPagger.setAdapter(null);
				viewPagger.setAdapter(mSectionsPagerAdapter);
				if(CalraVoApplication.language.equals("AR") &&
				DataStorage.currentPage == -1){
					DataStorage.currentPage = mSectionsPagerAdapter.getCount()-1;
				}
				viewPagger.setCurrentItem(DataStorage.currentPage, false);
			}
		});

		viewPagger.clearOnPageChangeListeners(); // the one added by the last initPager
		// Recording each selected page in DataStorage.currentPage lets the next initPager restore
		// it.
		viewPagger.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				DataStorage.currentPage = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Utils.log("Count: " + getCount() + " position: " + position);
			// Section numbers are 1-based. In Arabic the order is reversed: with 2 pages, position
			// 0 gets section 2 and position 1 section 1; otherwise position 0 gets section 1.
			return CalraVoApplication.language.equalsIgnoreCase("ar") ? PlaceholderFragment.newInstance(getCount()-position) : PlaceholderFragment.newInstance(position+1);
		}

		@Override
		public int getItemPosition(Object object){
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			// Rounds up, e.g. 15 tiles on a 3x3 page give ceil(15/9) = 2 pages and 14 tiles on a
			// 5x1 page give 3; a zero grid product falls back to 1 page.
			int pagesCount = 1;
			if (rowsPerPage * colsPerPage != 0) {
				pagesCount = (int) Math.ceil((double)icons.length / (double)(rowsPerPage * colsPerPage));
			}
			return pagesCount;
		}
	}

	/**
	 * Static so the FragmentManager can recreate it from its arguments alone; it reads the page
	 * number from them and the tile data from the activity's static fields.
	 */
	public static class PlaceholderFragment extends Fragment {
		private static final String ARG_SECTION_NUMBER = "section_number";
		private Context context;

		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The application context is kept for building tile intents.
			context = CalraVoApplication.getAplication().getApplicationContext();
		}

		@Override
		public View onCreateView(LayoutInflater inflater,
								 ViewGroup container, Bundle savedInstanceState) {
			RelativeLayout rootView = (RelativeLayout) inflater.inflate(
					R.layout.fragment_main, container, false);

			TableLayout table = (TableLayout) rootView.findViewById(R.id.table);

			init(table);
			return rootView;
		}

		private void init(TableLayout rootView) {
			if (icons != null) {
				int rows = 0;
				int cols = 0;

				int currentPage = getArguments().getInt(ARG_SECTION_NUMBER);
				// Index of the first tile on this page, e.g. section 2 with 3x3 starts at 9.
				int startFrom = colsPerPage * rowsPerPage * (currentPage-1);

				// Cells fill left to right; when cols reaches colsPerPage it wraps to the next
				// row, and reaching rowsPerPage ends the page. With 14 tiles on 3x3, section 1
				// places tiles 0 to 8 and stops at i = 9 when rows becomes 3; section 2 places 9
				// to 11 on row 0, 12 at row 1 column 0, and the last tile 13 at row 1 column 1
				// before returning.
				for (int i = startFrom; i < icons.length; i++) {
					if (i == icons.length-1) {
						createIcon(icons[i], rows, cols, rootView);
						return;
					}
					if (colsPerPage == cols || i == icons.length-1) {
						cols = 0;
						rows++;
					}
					if (rowsPerPage == rows) {
						return;
					}
					createIcon(icons[i], rows, cols, rootView);
					cols++;
				}
			}
		}

		private void createIcon(final TileIcon icon, int row, int col,
								TableLayout rootView) {
			// Converts 0-based positions to 1-based resource names, so row 1, column 2 looks up
			// "title_2_3" and "img_2_3" by name; cells whose views are not found are skipped by
			// the null checks.
			int rows = row+1;
			int cols = col+1;

			String text = "title_" + rows + "_" + cols;
			int textId = getResources().getIdentifier(text, "id", getContext().getPackageName());

			String imgR = "img_" + rows + "_" + cols;
			int imgId = getResources().getIdentifier(imgR, "id", getContext().getPackageName());

			View view = rootView.findViewById(textId);
			View img = rootView.findViewById(imgId);

			if (view != null) {
				TextView title = (TextView) view;
				title.setText(icon.getText());
				title.setVisibility(View.VISIBLE);
			}
			
			if (img != null) {

				ImageView imageView = (ImageView) img;
				imageView.setImageResource(icon.getIcon());

				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The "logout" tile broadcasts to the activity's receiver, which asks for
						// confirmation; other tiles open ContentHolderActivity with the tile's
						// screen name and zoom value.
						if(icon.getFragment().equals("logout")){
							  Intent intent = new Intent("com.calravo.CREATE_FRAGMENT");
							  getActivity().sendBroadcast(intent);
						} else {
							Intent intent = new Intent(context,ContentHolderActivity.class);
							intent.putExtra("start_fragment", icon.getFragment());
							intent.putExtra(WebViewFragment.ZOOM, icon.getZoom());						
							startActivity(intent);								
							getActivity().overridePendingTransition(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation());
						}
					}
					
				});

				imageView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void redrawTiles() {
		Utils.log("Is user loggedin: " + CalraVoApplication.getAplication().isLoggedin());

        // Logged-in non-showroom users get 15 tiles (13 shared plus profile and logout), logged-in
        // showroom users 14 (13 plus logout), and logged-out users 14 (13 plus login); indices 0
        // to 12 are the same in every case.
        if (CalraVoApplication.getAplication().isLoggedin()) {

			icons = new TileIcon[15];

			if( CalraVoApplication.getAplication().isShowRoomUser()) {
				icons = new TileIcon[14];

				icons [13] = new TileIcon(R.string.logout, R.drawable.logout, "logout");
			} else {
				icons = new TileIcon[15];
				icons [13] = new TileIcon(R.string.myprofile, R.drawable.profile, "myprofile");
				icons [14] = new TileIcon(R.string.logout, R.drawable.logout, "logout");
			}
			icons [0] = new TileIcon(R.string.contact_us, R.drawable.contact_us, "contact_us");
			icons [1] = new TileIcon(R.string.favorites, R.drawable.favaroties, "favorites");
			icons [2] = new TileIcon(R.string.special_ads, R.drawable.special_ad, "special_ads");
			icons [3] = new TileIcon(R.string.super_ads, R.drawable.super_ad, "super_ads");
			icons [4] = new TileIcon(R.string.branches, R.drawable.branchs, "branches");
			icons [5] = new TileIcon(R.string.show_rooms, R.drawable.showrooms, "showrooms");
			icons [6] = new TileIcon(R.string.adv_wiht_us, R.drawable.adv_with_us, "adv_with_us");
			icons [7] = new TileIcon(R.string.info, R.drawable.info, "info");
			icons [8] = new TileIcon(R.string.s_network, R.drawable.s_network, "social_network");
			icons [9] = new TileIcon(R.string.our_location, R.drawable.our_location, "our_location");
			icons [10] = new TileIcon(R.string.settings, R.drawable.settings, "settings");
			icons [11] = new TileIcon(R.string.notifications, R.drawable.notifications, "notifications");
			icons [12] = new TileIcon(R.string.my_ads, R.drawable.myads, "myads");
		} else {
			icons = new TileIcon[14];//Not logged in user
			 icons [0] = new TileIcon(R.string.contact_us, R.drawable.contact_us, "contact_us");
			 icons [1] = new TileIcon(R.string.favorites, R.drawable.favaroties, "favorites");
			 icons [2] = new TileIcon(R.string.special_ads, R.drawable.special_ad, "special_ads");
			 icons [3] = new TileIcon(R.string.super_ads, R.drawable.super_ad, "super_ads");
			 icons [4] = new TileIcon(R.string.branches, R.drawable.branchs, "branches");
			 icons [5] = new TileIcon(R.string.show_rooms, R.drawable.showrooms, "showrooms");
			 icons [6] = new TileIcon(R.string.adv_wiht_us, R.drawable.adv_with_us, "adv_with_us");
			 icons [7] = new TileIcon(R.string.info, R.drawable.info, "info");
			 icons [8] = new TileIcon(R.string.s_network, R.drawable.s_network, "social_network");
			 icons [9] = new TileIcon(R.string.our_location, R.drawable.our_location, "our_location");
			 icons [10] = new TileIcon(R.string.settings, R.drawable.settings, "settings");
			 icons [11] = new TileIcon(R.string.notifications, R.drawable.notifications, "notifications");
			 icons [12] = new TileIcon(R.string.my_ads, R.drawable.myads, "myads");

			  icons [13] = new TileIcon(R.string.login, R.drawable.login, "login");
		}
        viewPagger.requestLayout();
		// Setting the label again from its resource picks up a language change made by
		// setLanguage.
		carsForSale.setText(R.string.cars_for_sale);
	}
	
   /**
    * Any "com.calravo.CREATE_FRAGMENT" broadcast, from the logout tile or from onResume, shows the
    * confirmation. Yes clears the login data and flags and rebuilds tiles and pager, so the login
    * tile returns; No and any dismissal reset logoutVisible.
    */
   private final BroadcastReceiver logoutHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	logoutVisible = true;
        	 new AlertDialog.Builder(MainActivity.this)
			      .setTitle(R.string.app_name)
			      .setMessage(R.string.logout_question)
			      .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int whichButton) {
			        	  CalraVoApplication.getAplication().setLoginData(null);
						  CalraVoApplication.getAplication().setLoggedin(false);
						  CalraVoApplication.getAplication().setShowRoomUser(false);
						  redrawTiles();
						  initPager();

			        	  logoutVisible = false;
			          }
			      })
			      .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int which) {
			        	  logoutVisible = false;
			          }
			      }).setDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						logoutVisible = false;
					}
				})
			      .show();
        }
    };

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved so onCreate can restore the flag and onResume can show the logout dialog again
		// after recreation.
		outState.putBoolean("LOGOUT_VISIBLE", logoutVisible);
		super.onSaveInstanceState(outState);
	}
}
