/*
 * Hosts every secondary screen of the app as a fragment in one content frame, picking the first
 * screen from an intent extra and then swapping screens through openFragment, which keeps each
 * screen on the back stack under one string used as both tag and entry name. Language changes go
 * through a yes/no dialog whose pending state survives recreation via the saved instance state. A
 * confirmed change stores the language, optionally saves the user profile, reloads the settings
 * and the sale-car lookup data into DataStorage, and then finishes the activity. Both spice
 * managers and the language broadcast receiver are active only between onStart and onStop.
 */
package com.calravo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.calravo.advSearch.AdvSearchFragment;
import com.calravo.banners.BannerFragment;
import com.calravo.branches.BranchesFragment;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleListFragment;
import com.calravo.domain.network.request.LoginDataRequest;
import com.calravo.domain.network.request.SettingsReq;
import com.calravo.domain.network.request.UserProfile;
import com.calravo.domain.network.response.SaleCarsSettings;
import com.calravo.favorites.FavoritesListFragment;
import com.calravo.login.LoginFragment;
import com.calravo.login.RegisterFragment;
import com.calravo.myAds.CarInfoFragment;
import com.calravo.myAds.MyAdsFragment;
import com.calravo.myProfile.MyProfileFragment;
import com.calravo.network.GenericRequest;
import com.calravo.network.OkHttpService;
import com.calravo.network.SaleCarsLookupDataRequest;
import com.calravo.network.SettingsRequest;
import com.calravo.network.SyncOkHttpService;
import com.calravo.notifications.NotificationsListFragment;
import com.calravo.showrooms.ShowRoomsFragment;
import com.calravo.specialAds.SpecialAdsListFragment;
import com.calravo.superAds.SuperAdsFragment;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.DataStorage;
import com.calravo.utils.ProgressAnimatedDialog;
import com.calravo.utils.Utils;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.Locale;

public class ContentHolderActivity extends FragmentActivity {
	/**
	 * Holds the bottom menu; the language receiver swaps its scroll view for a freshly inflated
	 * one.
	 */
	private LinearLayout bottomFrame;
	/**
	 * Non-null only when the activity is recreated; onResume uses it to skip opening the start
	 * screen again.
	 */
	Bundle _savedInstance;
	private ProgressAnimatedDialog progressAnimatedDialog;
	/**
	 * Runs the asynchronous network calls; it must be started in onStart before any execute call.
	 */
	private SpiceManager spiceManager = new SpiceManager(OkHttpService.class);
	private SpiceManager syncSpiceManager = new SpiceManager(SyncOkHttpService.class);
	private View topBanner;

	/**
	 * Set from the intent on the first qualifying resume; once non-null it stops later resumes
	 * from reopening the start screen.
	 */
	private String startFragment;

	/**
	 * Intent extra key whose value selects the screen opened on the first resume.
	 */
	public final static String FRAGMENT_PARAM = "start_fragment";
	/**
	 * True while the change-language dialog is showing, so onSaveInstanceState can record it.
	 */
	private boolean showChangeLanguage = false;

	/**
	 * Language code of the pending dialog, or the current language when none is pending.
	 * onRestoreInstanceState passes it back to changeLanguage, which does nothing when it equals
	 * the current language.
	 */
	private String languageTag = CalraVoApplication.language.toUpperCase();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The locale is applied before setContentView so the layout inflates with strings in the
		// saved language; "EN" is used when nothing has been stored yet.
		String languageToLoad = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(
				"LANGUAGE", "EN");

		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		Utils.log("SavedInstanceState : " + savedInstanceState);

		setContentView(R.layout.activity_content_holder);

		bottomFrame = (LinearLayout) findViewById(R.id.bottomFrame);
		topBanner = findViewById(R.id.top_banner);

		// For Arabic the bottom menu is scrolled to its right end, where a right-to-left menu
		// starts. The delay lets the first layout pass finish so fullScroll has a measured width
		// to work with.
		if ("ar".equalsIgnoreCase(languageToLoad)) {
			final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

			horizontalScrollView.postDelayed(new Runnable() {
				public void run() {
					horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
				}
			}, 200L);
		}

		progressAnimatedDialog = new ProgressAnimatedDialog(this);

		_savedInstance = savedInstanceState;
	}

	public void loadGoogleAnalyticLinkPage() {

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The start screen is opened on the first resume only. A later resume, or a recreated
		// activity (whose screens come back from its saved state), keeps the screen the user is on.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && startFragment == null && _savedInstance == null) {
			startFragment = bundle.getString(FRAGMENT_PARAM);
			if (startFragment != null) {
				// Any value not listed below opens CarInfoFragment, so an unknown key still shows
				// a screen rather than an empty frame.
				switch (startFragment) {
					case "contact_us":
						openContactUsView(null);
						break;
					case "info":
						openInfoView(null);
						break;
					case "adv_with_us":
						openAdvWithUsView(null);
						break;
					case "settings":
						openSettingsView(null);
						break;
					case "about_dev":
						openAboutDeveloperView(null);
						break;
					case "cars_for_sale":
						CarsForSaleListFragment fragment = CarsForSaleListFragment.newInstance();
						openFragment(fragment, fragment.getClass().getName());
						break;
					case "showrooms":
						ShowRoomsFragment showRoomsFragment = new ShowRoomsFragment();
						openFragment(showRoomsFragment, showRoomsFragment.getClass().getName());
						break;
					case "our_location":
						OurLocationFragment ourLocationFragment = new OurLocationFragment();
						openFragment(ourLocationFragment, ourLocationFragment.getClass().getName());
						break;
					case "super_ads":
						SuperAdsFragment superAdsFragment = new SuperAdsFragment();
						openFragment(superAdsFragment, superAdsFragment.getClass().getName());
						break;
					case "branches":
						BranchesFragment branchesFragment = new BranchesFragment();
						openFragment(branchesFragment, branchesFragment.getClass().getName());
						break;
					case "social_network":
						SNetworkFragment sNetworkFragment = new SNetworkFragment();
						openFragment(sNetworkFragment, sNetworkFragment.getClass().getName());
						break;
					case "favorites":
						openFavoritesView(null);
						break;
					case "special_ads":
						openSpecialAds(null);
						break;
					case "adv_search":
						openAdvSearch(null);
						break;
					case "myads":
						// Without login data the login screen opens instead, with OPEN_MY_ADS set
						// in its arguments.
						if (CalraVoApplication.getAplication().getLoginData() != null) {
							MyAdsFragment myAdsFragment = new MyAdsFragment();
							openFragment(myAdsFragment, MyAdsFragment.class.getName());
						} else {
							LoginFragment loginFragment = new LoginFragment();
							Bundle args = new Bundle();
							args.putBoolean("OPEN_MY_ADS", true);
							loginFragment.setArguments(args);
							openFragment(loginFragment, LoginFragment.class.getName());
						}
						break;
					case "myprofile":
						MyProfileFragment myProfileFragment = new MyProfileFragment();
						openFragment(myProfileFragment, MyProfileFragment.class.getName());
						break;
					case "login":
						openLogin(null);
						break;
					case "Detail Car":
						openDetailsCarView();
						break;
					case "notifications":
						openNotifications(null);
						break;
					default:
						openFragment(new CarInfoFragment(), CarInfoFragment.class.getName());
						break;
				}
			}
		}
	}

	/**
	 * Returns null when the top_banner container holds no fragment. The cast assumes any fragment
	 * found there is a BannerFragment.
	 */
	public BannerFragment getTopBannerFragment() {
		BannerFragment bannerFragment = null;
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.top_banner);

		if (fragment != null) {
			bannerFragment = (BannerFragment) fragment;
		}

		return bannerFragment;
	}

	public void openDetailsCarView() {

		CarForSaleDetailsFragment detailsFragment = new CarForSaleDetailsFragment();
		openFragment(detailsFragment, CarForSaleDetailsFragment.class.getName());
	}

	public void openLogin(View view) {
		LoginFragment login = LoginFragment.newInstance(false);
		openFragment(login, login.getClass().getName());
	}

	public void openRegister(View view) {
		RegisterFragment register = new RegisterFragment();

		openFragment(register, register.getClass().getName());
	}

	public void openNotifications(View view) {
		NotificationsListFragment notificationsListFragment = new NotificationsListFragment();
		openFragment(notificationsListFragment, NotificationsListFragment.class.getName());
	}

	public void openAdvSearch(View v) {
		AdvSearchFragment advSearchFragment = new AdvSearchFragment();
		openFragment(advSearchFragment, advSearchFragment.getClass().getName());
	}

	public void openSpecialAds(View v) {
		SpecialAdsListFragment fragment = new SpecialAdsListFragment();
		openFragment(fragment, fragment.getClass().getName());
	}

	public void openAdvWithUsView(View v) {
		// Each web page screen is added under the tag from getBackStackId, so reopening the same
		// page returns to the existing entry through openFragment.
		WebViewFragment fragment = WebViewFragment.newInstance(R.string.adv_with_us_title, 0, WebViewFragment.ADV_WITH_US);
		openFragment(fragment, fragment.getBackStackId());
	}

	public void openInfoView(View v) {
		WebViewFragment fragment = WebViewFragment.newInstance(R.string.info, 70, WebViewFragment.INFO);
		openFragment(fragment, fragment.getBackStackId());
	}

	public void openContactUsView(View v) {
		WebViewFragment fragment = WebViewFragment.newInstance(R.string.contact_us_title, 53, WebViewFragment.CONTACT_US);
		openFragment(fragment, fragment.getBackStackId());
	}

	public void openAboutDeveloperView(View v) {
		WebViewFragment fragment = WebViewFragment.newInstance(R.string.about_developer_title, 73, WebViewFragment.ABOUT_US);
		openFragment(fragment, fragment.getBackStackId());
	}

	public void openSNetworkView(View v) {
		SNetworkFragment fragment = new SNetworkFragment();
		openFragment(fragment, fragment.getClass().getName());
	}

	public void openBranchesView(View v) {
		BranchesFragment fragment = new BranchesFragment();
		openFragment(fragment, fragment.getClass().getName());
	}

	public void openSettingsView(View v) {
		SettingsFragment fragment = new SettingsFragment();
		openFragment(fragment, fragment.getClass().getName());
	}

	public void openSuperAdsView(View v) {
		SuperAdsFragment fragment = new SuperAdsFragment();
		openFragment(fragment, fragment.getClass().getName());
	}

	public void openOurLocationView(View v) {
		OurLocationFragment fragment = OurLocationFragment.newInstance();
		// The literal tag "mapa" is the one openFragment looks up here, while onResume opens the
		// same fragment type under its class name, so the two are separate entries.
		openFragment(fragment, "mapa");
	}

	public void openShowRoomsView(View v) {
		ShowRoomsFragment fragment = new ShowRoomsFragment();
		openFragment(fragment, fragment.getClass().getName());
	}

	public void openFavoritesView(View v) {
		FavoritesListFragment favoritesListFragment = new FavoritesListFragment();
		openFragment(favoritesListFragment, favoritesListFragment.getClass().getName());
	}

	public void openHomeView(View v) {
		// Finishing returns to whichever activity started this one.
		finish();
	}

	/**
	 * Adds the fragment under backStackId as both its fragment tag and its back stack name, or, if
	 * a fragment with that tag already exists, drops the new instance and returns to the existing
	 * one.
	 */
	public void openFragment(Fragment fragment, String backStackId) {
		boolean fragmentExists = getSupportFragmentManager().findFragmentByTag(backStackId) != null;

		if (!fragmentExists) {
			Utils.log("Open fragment: " + fragment);
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(),
					CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
			// Using one string for the tag and the back stack name lets the else branch match the
			// tag found by findFragmentByTag against entry names.
			trans.replace(R.id.contentFrame, fragment, backStackId);
			trans.addToBackStack(backStackId);
			// Allowing state loss lets screens open from callbacks that run after
			// onSaveInstanceState, where a plain commit would throw.
			trans.commitAllowingStateLoss();
		} else {
			// A tagged fragment with an empty back stack is already showing, so there is nothing
			// to pop.
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				return;
			}

			// pop entries until the requested fragment is on top
			String tag;
			// Pops from the top until the top entry's name equals backStackId. For example, with
			// the stack A, B, C and backStackId "A", C and then B are popped and A is shown again.
			do {
				tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
						.getName();
				Utils.log("Tag: " + tag);
				if (!backStackId.equals(tag)) {
					getSupportFragmentManager().popBackStackImmediate();
				}
			} while (!backStackId.equals(tag));
		}
	}

	public void changeLanguage(final View v) {
		// The language code comes from the tapped view's tag, so each language button carries its
		// code as its tag.
		final String language = (String) v.getTag();

		languageTag = language;

		// The comparison ignores case; a null tag or the current language shows no dialog. A
		// difference marks the dialog as pending so a recreation can show it again.
		if (language != null && !CalraVoApplication.language.toUpperCase().equals(language.toUpperCase())) {
			showChangeLanguage = true;

			new AlertDialog.Builder(this).setTitle(R.string.modal_title).setMessage(R.string.change_language_modal_question)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Either answer clears the pending state, so a later recreation does
							// not reopen the dialog.
							showChangeLanguage = false;

							languageTag = null;

							doChangeLanguage(language.toUpperCase());
						}
					}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					showChangeLanguage = false;

					languageTag = null;
				}
			}).show();
		}
	}

	public void doChangeLanguage(final String languageToLoad) {
		// The Locale constructor lower-cases the language code, so the upper-case code stored here
		// still yields a valid locale.
		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		CalraVoApplication.language = languageToLoad.toUpperCase();
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("LANGUAGE", CalraVoApplication.language);
		// commit writes synchronously, so onCreate and the language receiver read the new value at
		// once.
		editor.commit();

		reloadSettings(true);
	}

	/**
	 * With saveProfile set and a logged-in user, the new preferred language is sent to the server
	 * alongside the settings reload. Both requests share one progress dialog, so whichever
	 * finishes first dismisses it.
	 */
	public void reloadSettings(boolean saveProfile) {

		if (saveProfile && CalraVoApplication.getAplication().getLoginData() != null
				&& CalraVoApplication.getAplication().isLoggedin()) {
			progressAnimatedDialog.show();

			LoginDataRequest request = new LoginDataRequest();

			String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

			UserProfile userProfile = new UserProfile();
			// Preferred language is 2 for "EN" and 1 for any other code. withUseFingerPrint is
			// called twice; the second call, with the stored login value, is the one that remains.
			userProfile.withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
					.withName(CalraVoApplication.getAplication().getLoginData().getName())
					.withPrefLanguage(CalraVoApplication.language.equals("EN") ? 2 : 1).withUseFingerPrint(false)
					.withApplicationName("CALRAVO_MembersApp")
					.withUseFingerPrint(CalraVoApplication.getAplication().getLoginData().getUseFingerPrint());

			// The null check comes before the comparison because comparing a null Boolean with
			// true would throw on unboxing. The device id is sent only when fingerprint use is on.
			if (CalraVoApplication.getAplication().getLoginData().getUseFingerPrint() != null
					&& CalraVoApplication.getAplication().getLoginData().getUseFingerPrint() == true) {
				userProfile.withDeviceID(deviceId);
			}

			request.withModeOfLanguage(CalraVoApplication.language).withUserProfile(userProfile);

			getSpiceManager().execute(new GenericRequest("SaveUserProfile", request, Integer.class),
					new PendingRequestListener<Integer>() {
						@Override
						public void onRequestNotFound() {
							progressAnimatedDialog.dismiss();
						}

						@Override
						public void onRequestFailure(SpiceException spiceException) {
							progressAnimatedDialog.dismiss();
						}

						@Override
						public void onRequestSuccess(Integer resp) {
							progressAnimatedDialog.dismiss();
						}
					});

		}

		// The settings request asks for every settings group in the current language; its failure
		// shows the no-internet alert, while the profile save fails silently.
		progressAnimatedDialog.show();
		spiceManager.execute(
				new SettingsRequest(new SettingsReq().withGetRentCarSettings(true).withGetBikeSettings(true)
						.withGetGeneralSettings(true).withModeOfLanguage(CalraVoApplication.language).withGetSaleCarSettings(true)),
				new PendingRequestListener<com.calravo.domain.network.response.Settings>() {
					@Override
					public void onRequestNotFound() {
						progressAnimatedDialog.dismiss();
					}

					@Override
					public void onRequestFailure(SpiceException spiceException) {
						progressAnimatedDialog.dismiss();
						new AlertDialog.Builder(ContentHolderActivity.this).setTitle(R.string.modal_title)
								.setMessage(R.string.no_internet).setPositiveButton(android.R.string.yes, null).show();
					}

					@Override
					public void onRequestSuccess(com.calravo.domain.network.response.Settings settings) {
						DataStorage.settings = settings;

						// The sale-car lookup runs only after the settings arrive, so DataStorage
						// never holds the lookup data without the settings of the same language.
						spiceManager.execute(new SaleCarsLookupDataRequest(CalraVoApplication.language),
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
									public void onRequestSuccess(SaleCarsSettings settings) {
										DataStorage.saleCarsSettings = settings;

										progressAnimatedDialog.dismiss();

										// The activity finishes only when both reloads succeed; on
										// any failure it stays open.
										finish();
									}
								});
					}
				});
	}

	/**
	 * Registered for the "com.calravo.CHANGE_LANGUAGE" action; rebuilds the bottom menu so its
	 * labels use the current locale, keeping the Arabic scroll-to-right rule from onCreate. Any
	 * exception is printed and ignored.
	 */
	final private BroadcastReceiver changeLanguageHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			try {
				final LayoutInflater inflater = (LayoutInflater) ContentHolderActivity.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
				// The old menu is removed before the new one is added, so bottomFrame never holds
				// two menus.
				bottomFrame.removeView(horizontalScrollView);
				final HorizontalScrollView hsv = (HorizontalScrollView) inflater.inflate(R.layout.bottom_menu,
						(ViewGroup) findViewById(R.id.horizontalScrollView));
				bottomFrame.addView(hsv);

				String languageToLoad = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(
						"LANGUAGE", "EN");

				if ("ar".equalsIgnoreCase(languageToLoad)) {
					hsv.postDelayed(new Runnable() {
						public void run() {
							hsv.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
						}
					}, 200L);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void goBack(View v) {
		Utils.log("Back metod called....");
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed can throw IllegalStateException when the fragment manager cannot
		// pop, for instance after the state is saved; the exception is logged and ignored.
		try {
			super.onBackPressed();
		} catch (IllegalStateException e) {
			Utils.log("IllegalStateException occured!");
		}

		// Popping the last screen closes the activity instead of leaving an empty content frame;
		// the pop animations are reused for the exit.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			finish();
			overridePendingTransition(CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
		}
	}

	@Override
	protected void onStop() {
		// Stops the managers and unregisters the receiver that onStart set up, so network
		// callbacks and language broadcasts reach only a visible activity.
		spiceManager.shouldStop();
		syncSpiceManager.shouldStop();
		unregisterReceiver(changeLanguageHandleMessageReceiver);
		super.onStop();
	}

	@Override
	protected void onStart() {
		// The managers start before super.onStart, so fragments that issue requests while starting
		// find them running.
		spiceManager.start(this);
		syncSpiceManager.start(this);
		super.onStart();

		registerReceiver(changeLanguageHandleMessageReceiver, new IntentFilter("com.calravo.CHANGE_LANGUAGE"));
	}

	@Override
	protected void onDestroy() {

		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, as after onStop. That case is ignored.
			unregisterReceiver(changeLanguageHandleMessageReceiver);
		} catch (IllegalArgumentException ex) {
			// nothing to do
		}

		super.onDestroy();
	}

	// getters

	public ProgressAnimatedDialog getProgressAnimatedDialog() {
		return progressAnimatedDialog;
	}

	public SpiceManager getSpiceManager() {
		return spiceManager;
	}

	public SpiceManager getSyncSpiceManager() {
		return syncSpiceManager;
	}

	public LinearLayout getBottomFrame() {
		return bottomFrame;
	}

	public View getTopBanner() {
		return topBanner;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Records whether the language dialog was open and for which code; onRestoreInstanceState
		// reads both keys back.
		outState.putBoolean("OPEN_CHANGE_LANGUAGE", showChangeLanguage);

		outState.putString("OPEN_CHANGE_LANGUAGE_TAG", languageTag);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null) {
			languageTag = savedInstanceState.getString("OPEN_CHANGE_LANGUAGE_TAG");

			showChangeLanguage = savedInstanceState.getBoolean("OPEN_CHANGE_LANGUAGE");

			// A throwaway view carries the saved code so changeLanguage can be reused. For
			// example, a pending "AR" while the language is "EN" shows the dialog again, while a
			// null code, left after either answer, shows nothing.
			View v = new View(ContentHolderActivity.this);
			v.setTag(languageTag);

			changeLanguage(v);
		}
	}
}
