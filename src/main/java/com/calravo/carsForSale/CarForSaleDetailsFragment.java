/*
 * Shows one car-for-sale listing: an image pager with up to six thumbnails, the car's
 * specifications, seller contact and location, a favorites toggle, a share action, and side and
 * bottom banners. The car comes either from a DataList passed in the arguments or from a details
 * request by record ID, and both paths end in a populateData overload that fills the same views
 * and the shared fullUrls list behind the pager adapter. A pending share link held by the
 * application can replace the record and seller IDs, both when the view is built and on each
 * resume; if it points at a different record, the details are loaded again. Thumbnail clicks and
 * pager page changes both move a single padding highlight, tracked in previousSelected, between
 * the thumbnails.
 */
package com.calravo.carsForSale;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.OurLocationFragment;
import com.calravo.R;
import com.calravo.domain.network.request.CarDetailsRequest;
import com.calravo.domain.network.response.BottomAdSettings;
import com.calravo.domain.network.response.CarSalesSettings;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.FormModel;
import com.calravo.domain.network.response.carDetails.CarDetailsResponse;
import com.calravo.domain.network.response.carDetails.SaleCarDetails;
import com.calravo.network.CarDetailsSpiceRequest;
import com.calravo.network.GenericRequest;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.AppLogger;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pl.droidsonroids.gif.GifImageView;

/**
 * Registered as the click listener of all six thumbnails; onClick tells them apart by the integer
 * tag set on each one in onCreateView.
 */
public class CarForSaleDetailsFragment extends KuwaitFragment implements View.OnClickListener {

    private ViewPager mViewPager;
    private ImagePagerAdapter mSectionsPagerAdapter;

    /**
     * Large image URLs shown by the pager; the adapter gets this same list, and every populate
     * pass appends to it, so it is cleared first each time.
     */
    private ArrayList<String> fullUrls = new ArrayList<>();

    /**
     * Date pattern handed to Utils.parseDate for the advertise, submit and sold dates; the English
     * locale keeps the digits and separators the same whatever the device language.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private TextView carName, camera, dvd, cd, bTooth, gps, mileage, price, warranty, advDate, fuel, bColor, year,
            noCylinders, dTrain, insideColor, gearType, seatsType, sRoof, sensors, importSource, contactSold, owner, contact, contact2,
            title;
    /**
     * In-memory copy of the saved favorite record IDs, stored as strings; each toggle writes the
     * whole set back to preferences.
     */
    private Set<String> favorites;
    /**
     * Whether recordID is currently in favorites; it decides which branch the favorites button
     * takes and which label and color it shows.
     */
    private boolean addedToFavorites = false;

    private ImageView thumbnail1, thumbnail2, thumbnail3, thumbnail4, thumbnail5, thumbnail6, mapImage;
    /**
     * Built in the constructor and given to Utils.formatDouble for mileage and price.
     */
    private DecimalFormat formatter;

    private View arrowsUp, arrowsDown;
    /**
     * The thumbnail that now carries the highlight padding, or null when the pager shows a page
     * past the sixth; the old one is reset before a new one is set.
     */
    private View previousSelected;

    private GifImageView sideBannerGif, bottomBannerGif;
    /**
     * Set from the "ID" argument and then possibly replaced by the pending share link; used for
     * favorites, sharing and the details request.
     */
    private int recordID;

    /**
     * AdMob banner created only in bottom-ad mode "2"; kept so the next loadBottomBanner can
     * detach and destroy it.
     */
    private AdView adView;
    private ViewTreeObserver.OnScrollChangedListener observer;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Image paths from the "IMAGES" argument; only the DataList overload of populateData reads
     * them, since the downloaded details carry their own list.
     */
    private ArrayList<String> images;
    /**
     * Car passed as "MY_CAR"; when present no request is made and the favorites button is hidden.
     */
    private DataList myCar;
    private int sellerId;
    /**
     * From the "PENDING" argument; used in the share URL and, on the DataList path, to show
     * ownerText as owner and a personal-pending title.
     */
    private boolean isPending;
    private String ownerText;
    /**
     * Pager page to open after populating; stays 0 unless onActivityCreated restores a saved
     * "CURRENT_IMG" value.
     */
    private int currentItem = 0;


    /**
     * The pattern uses grouping only, with no decimal part, so a value of 1234567 is formatted as
     * "1,234,567".
     */
    public CarForSaleDetailsFragment() {
        formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
        formatter.applyLocalizedPattern("#,###,###");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_for_sale_details, container, false);

        // The list can still hold URLs from an earlier view of this instance, and the adapter is
        // built on it in the next lines.
        fullUrls.clear();

        mViewPager = (ViewPager) rootView.findViewById(R.id.imagePager);
        mSectionsPagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), fullUrls);
        // Keeps up to six pages on each side of the current one alive, so moving between nearby
        // images does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(6);
        sideBannerGif = (GifImageView) rootView.findViewById(R.id.banner);
        bottomBannerGif = (GifImageView) rootView.findViewById(R.id.banner_bottom);

        // Keys read here: ID, SELLERID, IMAGES, MY_CAR, PENDING and OWNER; TITLE and HIDE_OWNER
        // are read later. With no arguments all fields keep their defaults and recordID stays 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            recordID = arguments.getInt("ID");
            sellerId = arguments.getInt("SELLERID");
            images = arguments.getStringArrayList("IMAGES");
            myCar = arguments.getParcelable("MY_CAR");
            isPending = arguments.getBoolean("PENDING");
            ownerText = arguments.getString("OWNER");
        }
        AppLogger.log("CarForSaleDetailsFragment onCreate() calling getShareLinkAdParams");
        // Runs after the arguments are read, so a pending share link overrides the "ID" and
        // "SELLERID" values; its boolean result is ignored here because nothing has loaded yet.
        getShareLinkAdParams();


        final TextView addToFavorites = (TextView) rootView.findViewById(R.id.add_to_favorites_button);
        // Favorites live in the preferences file "favorite" under the key "favorite", as a string
        // set of record IDs.
        final SharedPreferences sharedPref = getActivity().getSharedPreferences("favorite", 0);
        Set<String> stringSet = sharedPref.getStringSet("favorite", null);
        // Items are copied into a new set rather than the returned one being kept, and favorites
        // is non-null from here on, even when nothing was saved.
        favorites = new HashSet<>();
        if (stringSet != null) {
            for (String adsId : stringSet) {
                favorites.add(adsId);
            }
            if (favorites.contains(String.valueOf(recordID))) {
                addToFavorites.setText(R.string.removeFromFavorites);
                addToFavorites.setTextColor(Color.RED);
                addedToFavorites = true;
            }
        }

        // Toggles recordID in favorites, writes the full set back and swaps the label and color:
        // red "remove" text while saved, green "add" text after removal.
        addToFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPref.edit();
                if (addedToFavorites) {
                    favorites.remove(String.valueOf(recordID));
                    editor.putStringSet("favorite", favorites);
                    addedToFavorites = false;
                    addToFavorites.setText(R.string.add_to_favorites);
                    addToFavorites.setTextColor(Color.GREEN);
                } else {
                    if (favorites == null) {
                        favorites = new HashSet<>();
                    }
                    favorites.add(String.valueOf(recordID));
                    editor.putStringSet("favorite", favorites);
                    addedToFavorites = true;
                    addToFavorites.setText(R.string.removeFromFavorites);
                    addToFavorites.setTextColor(Color.RED);
                }
                // commit writes to storage synchronously, so the change is on disk before the
                // click handler returns.
                editor.commit();
            }
        });

        ImageView shareAdsView = (ImageView) rootView.findViewById(R.id.share_ads);

        shareAdsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server to prepare a share page for this record; the trailing ",1" is
                // part of the request path as given and the reply is a single Integer.
                String requestURI = "CreateShareLinkPage/" + recordID + ",1";
                GenericRequest<String, Integer> request = new GenericRequest<>(requestURI, null, Integer.class);
                request.setRequestMethod(GenericRequest.RequestMethod.GET);

                // The progress dialog is dismissed in all three listener callbacks, whatever the
                // outcome.
                getDialog().show();

                getSpiceManager().execute(request, new PendingRequestListener<Integer>() {

                    @Override
                    public void onRequestNotFound() {
                        getDialog().dismiss();
                        Log.e("Error", "UpdatePassword endpoint not found");
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        getDialog().dismiss();
                        Log.e("Error", "UpdatePassword failed " + spiceException.toString());
                    }

                    @Override
                    public void onRequestSuccess(Integer resultCode) {
                        getDialog().dismiss();

                        // The share URL carries four query values in order: record ID, this
                        // vehicle type (always 0 here), 1 or 0 for pending, and seller ID.
                        int vehicleType = 0;

                        String strURL = "https://app.example/ShareAds/shareAd_" +
                                recordID + ".html?" + recordID + "&" + vehicleType + "&" + (isPending ? 1 : 0) + "&" + sellerId;
                        // A result of -1 means the server could not create the page; any other
                        // value opens the system share chooser with the URL as plain text.
                        if (-1 == resultCode) {
                            showErrorMessage(R.string.general_error_message);
                        } else {
                            // Do sharing thing
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, strURL);
                            sendIntent.setType("text/plain");

                            startActivity(Intent.createChooser(sendIntent, "Share with..."));
                        }
                    }
                });
            }
        });
        // The adapter is set now with an empty list; populateData fills fullUrls and sets it again
        // once data exists.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mSectionsPagerAdapter.notifyDataSetChanged();


        title = (TextView) rootView.findViewById(R.id.title);
        if (arguments != null) {
            // Set title

            title.setText(arguments.getString("TITLE"));
        }

        arrowsUp = rootView.findViewById(R.id.arrowsUp);
        arrowsDown = rootView.findViewById(R.id.arrowsDown);

        // Draws the up arrow above its siblings so the scroll content does not cover it.
        arrowsUp.bringToFront();


        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        // Shows the scroll arrows while a finger is down or moving and fades them out when it
        // lifts or the gesture is cancelled.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        markArrowsVisible();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // User must have scrolled, lifted finger from touchscreen
                        animateArrowsInvisible();
                        break;

                    case MotionEvent.ACTION_MOVE: // User is scrolling
                    case MotionEvent.ACTION_SCROLL:
                        markArrowsVisible();
                        break;
                }


                // Return false so that touch events can be passed along upwards, to get scroll-end events as well.
                return false;
            }
        });

        carName = (TextView) rootView.findViewById(R.id.car_name);
        camera = (TextView) rootView.findViewById(R.id.camera);
        dvd = (TextView) rootView.findViewById(R.id.dvd);
        cd = (TextView) rootView.findViewById(R.id.cd);
        bTooth = (TextView) rootView.findViewById(R.id.bluetooth);
        gps = (TextView) rootView.findViewById(R.id.gps);
        mileage = (TextView) rootView.findViewById(R.id.mileage);
        price = (TextView) rootView.findViewById(R.id.price);
        warranty = (TextView) rootView.findViewById(R.id.warranty);
        advDate = (TextView) rootView.findViewById(R.id.adv_date);
        fuel = (TextView) rootView.findViewById(R.id.fuel);
        bColor = (TextView) rootView.findViewById(R.id.body_color);
        year = (TextView) rootView.findViewById(R.id.year);
        noCylinders = (TextView) rootView.findViewById(R.id.no_cylinders);
        dTrain = (TextView) rootView.findViewById(R.id.d_train);
        insideColor = (TextView) rootView.findViewById(R.id.inside_color);
        gearType = (TextView) rootView.findViewById(R.id.gear_type);
        seatsType = (TextView) rootView.findViewById(R.id.seats_type);
        sRoof = (TextView) rootView.findViewById(R.id.s_roof);
        sensors = (TextView) rootView.findViewById(R.id.sensors);
        importSource = (TextView) rootView.findViewById(R.id.import_source);
        contactSold = (TextView) rootView.findViewById(R.id.contact_sold);
        owner = (TextView) rootView.findViewById(R.id.owner);
        contact = (TextView) rootView.findViewById(R.id.contact);
        contact2 = (TextView) rootView.findViewById(R.id.contact2);

        mapImage = (ImageView) rootView.findViewById(R.id.map);

        thumbnail1 = (ImageView) rootView.findViewById(R.id.thumbnail1);
        // Each thumbnail's tag is its pager index 0 to 5; onClick reads it to choose the page, so
        // thumbnail k must match the k-th large image in fullUrls.
        thumbnail1.setTag(0);
        thumbnail1.setOnClickListener(this);
        thumbnail2 = (ImageView) rootView.findViewById(R.id.thumbnail2);
        thumbnail2.setTag(1);
        thumbnail2.setOnClickListener(this);
        thumbnail3 = (ImageView) rootView.findViewById(R.id.thumbnail3);
        thumbnail3.setTag(2);
        thumbnail3.setOnClickListener(this);
        thumbnail4 = (ImageView) rootView.findViewById(R.id.thumbnail4);
        thumbnail4.setTag(3);
        thumbnail4.setOnClickListener(this);
        thumbnail5 = (ImageView) rootView.findViewById(R.id.thumbnail5);
        thumbnail5.setTag(4);
        thumbnail5.setOnClickListener(this);
        thumbnail6 = (ImageView) rootView.findViewById(R.id.thumbnail6);
        thumbnail6.setTag(5);
        thumbnail6.setOnClickListener(this);

        // Added in onResume and removed in onPause, so highlight changes only follow pages while
        // the fragment is resumed.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The padding resource is read on every change; the reset-then-set order ensures
                // that only one thumbnail is framed at a time.
                int padding = (int) getResources().getDimension(R.dimen.thumbail_padding);
                if (previousSelected != null) {
                    previousSelected.setPadding(0, 0, 0, 0);
                }


                // Only positions 0 to 5 have a thumbnail to highlight; a later page highlights none.
                switch (position) {
                    case 0:
                        previousSelected = thumbnail1;
                        break;

                    case 1:
                        previousSelected = thumbnail2;
                        break;

                    case 2:
                        previousSelected = thumbnail3;
                        break;

                    case 3:
                        previousSelected = thumbnail4;
                        break;

                    case 4:
                        previousSelected = thumbnail5;
                        break;

                    case 5:
                        previousSelected = thumbnail6;
                        break;

                    default:
                        previousSelected = null;
                }

                // For example a swipe to page 2 resets the old frame and pads thumbnail3, while a
                // swipe to page 7 leaves no thumbnail framed.
                if (previousSelected != null)
                    previousSelected.setPadding(padding, padding, padding, padding);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // Cleared again just before either populate path, since both append to it.
        fullUrls.clear();

        // Without a passed car the details are fetched by recordID, which may be the share link's;
        // with one, the view is filled at once and favorites are not offered.
        if (myCar == null) {
            downloadCarDetails(recordID);
        } else {
            addToFavorites.setVisibility(View.GONE);
            populateData(myCar);
        }

        return rootView;
    }

    /**
     * Reads the pending share link "recordId&sellerId", adopts both IDs and clears the link so it
     * is used once. It returns true only when a record was already shown (recordID not 0) and the
     * link names another one. Example: recordID 10 and link "25&7" give recordID 25, sellerId 7
     * and true; a missing or empty link changes nothing and gives false.
     */
    private boolean getShareLinkAdParams() {

        boolean linkChanged = false;
        String shareLink = CalraVoApplication.getShareAdsLink();

        if ((shareLink != null) && (!shareLink.isEmpty())) {
            String[] params;
            int recID = 0, selerID = 0;

            // A part that is not a whole number makes Integer.parseInt throw
            // NumberFormatException; a link with no "&" gives one part, so sellerId becomes 0.
            params = shareLink.split("&");

            if (params.length > 0)
                recID = Integer.parseInt(params[0]);

            if (params.length > 1)
                selerID = Integer.parseInt(params[1]);

            // clear shared link
            CalraVoApplication.setShareAdsLink("");

            // reload details screen if recID != 0 and it is different from last
            if ((recordID != 0) && (recordID != recID)) {
                // From onCreateView recordID holds the argument ID, so a link naming another
                // record also yields true there, though that caller ignores the result.
                linkChanged = true;
            }

            // Both IDs are taken even when linkChanged is false, so a link naming the same record
            // still resets sellerId.
            recordID = recID;
            sellerId = selerID;
        }

        return linkChanged;

    }

    /**
     * Fetches the car by ID in the current app language with the pending flag 0, showing the
     * progress dialog until one of the callbacks runs. On success it refills fullUrls and the
     * views through the SaleCarDetails overload of populateData.
     */
    void downloadCarDetails(int id) {
        Utils.log("Load new details");

        // Execute request
        getDialog().show();
        getSpiceManager().execute(new CarDetailsSpiceRequest(
                        new CarDetailsRequest().withModeOfLanguage(CalraVoApplication.language).withIsPending(0).withRecordID(id)
                ), new

                PendingRequestListener<CarDetailsResponse>() {
                    @Override
                    public void onRequestNotFound() {
                        // On a missing endpoint or a failure only the dialog is closed, and the
                        // screen keeps whatever it showed before.
                        getDialog().dismiss();
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onRequestSuccess(CarDetailsResponse carDetailsResponse) {
                        getDialog().dismiss();
                        // The backend no longer has this car (e.g. a shared link's): back to the
                        // list, which tells the user.
                        if (carDetailsResponse.getSaleCarDetails() == null) {
                            CalraVoApplication.showNotAvailableMessage = true;
                            getActivity().onBackPressed();
                            return;
                        }
                        // Needed when this runs again from onResume for a new share link;
                        // otherwise the old record's images would stay in front of the new ones.
                        fullUrls.clear();
                        populateData(carDetailsResponse.getSaleCarDetails());
                    }
                }

        );
    }

    /**
     * Shows the side banner according to the car sales settings. Mode "0" hides it, "1" shows the
     * image with no click action, "2" shows it and opens the link in a browser on tap; any other
     * mode, or no settings, leaves the view visible with nothing loaded. The "EN" language picks
     * the English image and link, any other value picks the Arabic ones.
     */
    private void loadSideBanner() {
        if (sideBannerGif != null) {
            sideBannerGif.setVisibility(View.VISIBLE);
            final CarSalesSettings carSalesSettings = DataStorage.settings.getAppSettings().getCarSalesSettings();
            String imageLink;
            final String link;
            // Clears a listener left by an earlier call, since this runs on every resume and the
            // mode may have changed.
            sideBannerGif.setOnClickListener(null);
            if (carSalesSettings != null) {
                if (CalraVoApplication.language.equals("EN")) {
                    imageLink = carSalesSettings.getSideBannerPath();
                    link = carSalesSettings.getSideBannerENLink();
                } else {
                    imageLink = carSalesSettings.getSideBannerPathAR();
                    link = carSalesSettings.getSideBannerARLink();
                }
                if ("0".equals(carSalesSettings.getSideBannerMode())) {
                    sideBannerGif.setVisibility(View.GONE);
                } else if ("1".equals(carSalesSettings.getSideBannerMode())) {
                    Ion.with(sideBannerGif).placeholder(R.drawable.transparent).load(imageLink);
                } else if ("2".equals(carSalesSettings.getSideBannerMode())) {
                    Ion.with(sideBannerGif).placeholder(R.drawable.transparent).load(imageLink);
                    sideBannerGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            startActivity(browserIntent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the screen from downloaded details. Paths ending in "t.jpg" become thumbnails in list
     * order and all others go to the pager; past the sixth thumbnail path there is no view, so it
     * is skipped but still counted. Text fields are set straight from the response, and owner,
     * contact, sold state and map are set up from the seller data.
     */
    private void populateData(final SaleCarDetails saleCarDetails) {
        String image;
        int j = 0;
        List<String> images = saleCarDetails.getImages();
        for (int i = 0; i < images.size(); i++) {
            // Backslashes become forward slashes before loading; for example "cars\\12t.jpg"
            // becomes "cars/12t.jpg" and goes to a thumbnail, while "cars\\12.jpg" goes to
            // fullUrls.
            image = images.get(i).replaceAll("\\\\", "/");
            if (image.endsWith("t.jpg")) {
                switch (j) {
                    case 0:
                        // After the image is loaded the background is set half a second later; the
                        // padding of the selected thumbnail lets this color show around the image
                        // as a frame.
                        Ion.with(thumbnail1).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail1.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 1:
                        Ion.with(thumbnail2).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 2:
                        Ion.with(thumbnail3).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail3.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 3:
                        Ion.with(thumbnail4).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail4.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 4:
                        Ion.with(thumbnail5).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail5.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 5:
                        Ion.with(thumbnail6).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail6.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                }

                // j counts thumbnail paths only, so thumbnails fill from thumbnail1 even when
                // large images come first in the list.
                j++;
            } else {
                fullUrls.add(image);
            }
        }
        // The adapter is set again after notifying it, so the pager rebuilds its pages from the
        // filled list.
        mSectionsPagerAdapter.setFullUrls(fullUrls);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mSectionsPagerAdapter.notifyDataSetChanged();
        // Jumps without animation to the restored page, or page 0 by default.
        mViewPager.setCurrentItem(currentItem, false);
        int padding = (int) getResources().getDimension(R.dimen.thumbail_padding);
        // When the first page is shown the first thumbnail is framed by hand and recorded as
        // selected, so the next change can reset it.
        if (currentItem == 0) {
            thumbnail1.setPadding(padding, padding, padding, padding);
            previousSelected = thumbnail1;
        }

        carName.setText(saleCarDetails.getTitle());
        camera.setText(saleCarDetails.getCamera());
        dvd.setText(saleCarDetails.getDVD());
        cd.setText(saleCarDetails.getCD());
        bTooth.setText(saleCarDetails.getBluetooth());
        gps.setText(saleCarDetails.getGPS());

        // Price "0" shows the unavailable text instead of a number; any other value, including
        // "0.0", goes through Utils.formatDouble.
        Utils.formatDouble(saleCarDetails.getMileage(), mileage, formatter);
        String strPrice = saleCarDetails.getPrice();
        if ("0".equals(strPrice)) {
            strPrice = getString(R.string.unavailable);
            price.setText(strPrice);
        } else {
            Utils.formatDouble(strPrice, price, formatter);

        }
        warranty.setText(saleCarDetails.getWarranty());
        // The advertise date is formatted with sdf.
        advDate.setText(Utils.parseDate(saleCarDetails.getAdvertiseDate(), sdf));
        fuel.setText(saleCarDetails.getFuel());
        bColor.setText(saleCarDetails.getBodyColor());
        year.setText(saleCarDetails.getYear());
        noCylinders.setText(saleCarDetails.getCylinders());
        dTrain.setText(saleCarDetails.getDTrain());
        insideColor.setText(saleCarDetails.getInsideColor());
        gearType.setText(saleCarDetails.getGearType());
        seatsType.setText(saleCarDetails.getSeatType());
        sRoof.setText(saleCarDetails.getSRoof());
        sensors.setText(saleCarDetails.getSensors());
        importSource.setText(saleCarDetails.getImportSource());

        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean hideOwner = arguments.getBoolean("HIDE_OWNER", false);
            // Seller type 4 shows the personal label with no click action; any other type shows
            // the seller name, and tapping it opens the seller's car list for sellerId, with this
            // screen on the back stack.
            if (saleCarDetails.getSeller().intValue() != 4) {
                owner.setText(saleCarDetails.getSellerName());

                owner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowRoomCarsListFragment fragment = ShowRoomCarsListFragment.newInstance(sellerId, saleCarDetails.getSellerName());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                        transaction.replace(R.id.contentFrame, fragment);
                        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                        transaction.commitAllowingStateLoss();
                    }
                });
            } else {
                owner.setText(R.string.personal);
            }
            // HIDE_OWNER hides the owner line whatever its text; with no arguments at all the
            // owner view is left as inflated.
            owner.setVisibility(hideOwner ? View.GONE : View.VISIBLE);
        }

        // A sold car shows its sold date in the contact field, relabels that field, hides the
        // owner and replaces the title; an unsold car shows the contact numbers, each tappable to
        // call.
        if (saleCarDetails.getIsSOLD()) {
            contact.setText(Utils.parseDate(saleCarDetails.getOutDate(), sdf));
            contactSold.setText(R.string.sold_date);
            mapImage.setVisibility(View.VISIBLE);
            owner.setVisibility(View.GONE);
            title.setText(R.string.sold);
        } else {
            contact.setText(saleCarDetails.getSellerContact1());
            setCallAction(contact);
            // The second number is set only when present, so contact2 otherwise keeps its layout
            // text and has no call action.
            if (saleCarDetails.getSellerContact2() != null) {
                contact2.setText(saleCarDetails.getSellerContact2());
                setCallAction(contact2);
            }
        }

        // A sold car or a missing longitude hides the map image but keeps its space; the VISIBLE
        // set in the sold branch above is overridden here.
        if ((saleCarDetails.getSellerLongitude() == null) || (saleCarDetails.getSellerLongitude().isEmpty()) || (true == saleCarDetails.getIsSOLD())) {
            mapImage.setVisibility(View.INVISIBLE);
        } else {
            mapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Latitude and longitude arrive as strings and are parsed on each tap; a
                    // non-numeric value makes Double.parseDouble throw.
                    LatLng loc = new LatLng(Double.parseDouble(saleCarDetails.getSellerLatitude()), Double.parseDouble(saleCarDetails.getSellerLongitude()));

                    OurLocationFragment fragment = OurLocationFragment.newInstance(loc.latitude, loc.longitude, saleCarDetails.getSellerName());
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                    transaction.replace(R.id.contentFrame, fragment);
                    transaction.addToBackStack(OurLocationFragment.class.getName());
                    transaction.commitAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Fills the screen from the car passed in the arguments. Images come from the "IMAGES"
     * argument, and id-valued fields are turned into names through the sale-car lookup lists.
     * Yes/no fields are shown as string resources through adaptBooleanValues. Pending cars get the
     * owner text from the arguments and a pending title.
     */
    private void populateData(final DataList saleCarDetails) {
        String image;
        int j = 0;
        // This names the field and not the parameter; a null "IMAGES" argument would make
        // images.size() throw here.
        List<String> images = this.images;
        for (int i = 0; i < images.size(); i++) {
            image = images.get(i).replaceAll("\\\\", "/");
            if (image.endsWith("t.jpg")) {
                switch (j) {
                    case 0:
                        Ion.with(thumbnail1).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail1.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 1:
                        Ion.with(thumbnail2).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 2:
                        Ion.with(thumbnail3).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail3.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 3:
                        Ion.with(thumbnail4).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail4.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 4:
                        Ion.with(thumbnail5).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail5.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;

                    case 5:
                        Ion.with(thumbnail6).placeholder(R.drawable.transparent).load(image).setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, final ImageView result) {
                                thumbnail6.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null)
                                            result.setBackgroundColor(Color.parseColor("#ffba30"));
                                    }
                                }, 500);

                            }
                        });
                        break;
                }

                j++;
            } else {
                fullUrls.add(image);
            }
        }
        mSectionsPagerAdapter.setFullUrls(fullUrls);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mSectionsPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentItem, false);
        int padding = (int) getResources().getDimension(R.dimen.thumbail_padding);
        if (currentItem == 0) {
            thumbnail1.setPadding(padding, padding, padding, padding);
            previousSelected = thumbnail1;
        }
        carName.setText(saleCarDetails.getTitle());
        // Each of these fields holds a text value; only "true", in any case, shows the yes string
        // and everything else, including null, shows no.
        camera.setText(adaptBooleanValues(saleCarDetails.getCamera()));
        dvd.setText(adaptBooleanValues(saleCarDetails.getDVD()));
        cd.setText(adaptBooleanValues(saleCarDetails.getCD()));
        bTooth.setText(adaptBooleanValues(saleCarDetails.getBluetooth()));
        gps.setText(adaptBooleanValues(saleCarDetails.getGPS()));

        Utils.formatDouble(saleCarDetails.getMileage(), mileage, formatter);
        String strPrice = saleCarDetails.getPrice();
        if ("0".equals(strPrice)) {
            strPrice = getString(R.string.unavailable);
            price.setText(strPrice);
        } else {
            Utils.formatDouble(strPrice, price, formatter);

        }
        warranty.setText(adaptBooleanValues(saleCarDetails.getWarranty()));

        advDate.setText(Utils.parseDate(saleCarDetails.getSubmitDate(), sdf));
        // These fields hold lookup IDs; getMatch returns the matching name, or an empty string
        // when none matches.
        fuel.setText(getMatch(saleCarDetails.getFuel(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getFuels()));
        bColor.setText(saleCarDetails.getBodyColor());
        year.setText(saleCarDetails.getYear());
        noCylinders.setText(getMatch(saleCarDetails.getCylinders(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getCylinders()));
        // The wheel-drive ID is turned into a string so it can be compared with the lookup IDs.
        dTrain.setText(getMatch(String.valueOf(saleCarDetails.getWheelDriveID()), DataStorage.saleCarsSettings.getSaleCarsLookupData().getWheelDrives()));
        insideColor.setText(saleCarDetails.getInsideColor());
        gearType.setText(getMatch(saleCarDetails.getGearType(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getGearTypes()));
        seatsType.setText(getMatch(saleCarDetails.getSeatType(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getSeatTypes()));
        sRoof.setText(getMatch(saleCarDetails.getSRoof(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getSRoofs()));
        sensors.setText(adaptBooleanValues(saleCarDetails.getSensors()));
        importSource.setText(getMatch(saleCarDetails.getImportSource(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getImportSources()));

        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean hideOwner = arguments.getBoolean("HIDE_OWNER", false);
            // A pending car shows the owner text from the arguments with no click action, instead
            // of the seller-type rule.
            if (isPending) {
                owner.setText(ownerText);
            } else {
                if (saleCarDetails.getSeller().intValue() != 4) {
                    owner.setText(saleCarDetails.getSellerName());

                    owner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowRoomCarsListFragment fragment = ShowRoomCarsListFragment.newInstance(sellerId, saleCarDetails.getSellerName());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                            transaction.replace(R.id.contentFrame, fragment);
                            transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                            transaction.commitAllowingStateLoss();
                        }
                    });
                } else {
                    owner.setText(R.string.personal);
                }
            }
            owner.setVisibility(hideOwner ? View.GONE : View.VISIBLE);
        }

        if (saleCarDetails.getIsSOLD()) {
            contact.setText(Utils.parseDate(saleCarDetails.getOutDate(), sdf));
            contactSold.setText(R.string.sold_date);
            // Unlike the downloaded-details overload, this path removes the map from the layout
            // (GONE) rather than leaving a blank space.
            mapImage.setVisibility(View.GONE);
            owner.setVisibility(View.GONE);
            title.setText(R.string.sold);
        } else {
            contact.setText(saleCarDetails.getSellerContact1());
            setCallAction(contact);
            if (saleCarDetails.getSellerContact2() != null) {
                contact2.setText(saleCarDetails.getSellerContact2());
                setCallAction(contact2);
            }
        }
        // Runs after the sold branch, so for a pending car this title replaces any title set
        // there.
        if (isPending) {
            title.setText(getString(R.string.personal) + " - " + getString(R.string.pending));
        }
        // Only a missing longitude hides the map here; the sold case was already handled above.
        if ((saleCarDetails.getSellerLongitude() == null) || (saleCarDetails.getSellerLongitude().isEmpty())) {
            mapImage.setVisibility(View.GONE);
        } else {
            mapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LatLng loc = new LatLng(Double.parseDouble(saleCarDetails.getSellerLatitude()), Double.parseDouble(saleCarDetails.getSellerLongitude()));

                    OurLocationFragment fragment = OurLocationFragment.newInstance(loc.latitude, loc.longitude, saleCarDetails.getSellerName());
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                    transaction.replace(R.id.contentFrame, fragment);
                    transaction.addToBackStack(OurLocationFragment.class.getName());
                    transaction.commitAllowingStateLoss();
                }
            });
        }
    }


    /**
     * The current pager page is kept under "CURRENT_IMG" so that it can be shown again after the
     * fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mViewPager != null) {
            outState.putInt("CURRENT_IMG", mViewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the saved page into currentItem, which populateData then passes to the pager. The
     * highlight reset clears any frame already drawn, so that a stale one does not remain.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            if (previousSelected != null) {
                previousSelected.setPadding(0, 0, 0, 0);
            }
            currentItem = savedInstanceState.getInt("CURRENT_IMG");
        }
    }

    /**
     * Returns a string resource ID, not text; for example "TRUE" gives R.string.yes and null gives
     * R.string.no.
     */
    private int adaptBooleanValues(String val) {
        return ("true".equalsIgnoreCase(val)) ? R.string.yes : R.string.no;
    }

    /**
     * Linear search of a lookup list, each item cast to FormModel, comparing the item's ID as a
     * string with id, ignoring case. For example id "3" against an item with ID 3 and name " Auto
     * " returns "Auto". A null id or no match returns an empty string.
     */
    private String getMatch(String id, List list) {
        Utils.log("Current id {}", id);
        for (int i = 0; i < list.size(); i++) {
            FormModel item = ((FormModel) list.get(i));
            Utils.log(item.getID() + " " + item.getName());
            if (id != null) {
                if (id.equalsIgnoreCase(String.valueOf(item.getID()))) {
                    return ((FormModel) list.get(i)).getName().trim();
                }
            }
        }
        // Every item is logged while scanning, and the first match wins when IDs repeat.
        return "";
    }


    /**
     * Banners are reloaded on every resume so they reflect the latest settings, and the pager
     * listener added here is removed in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSideBanner();
        loadBottomBanner();
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        loadGoogleAnalyticLinkPage();

        // Update top ad
        if (contentHolderActivity.getTopBannerFragment() != null) {
            // The top banner switches to its secondary ad on resume and back to the main ad in
            // onPause.
            contentHolderActivity.getTopBannerFragment().loadSecondaryBanner();
        }


        // Send Analytics tracking for the screen
        CalraVoApplication.getAplication().sendScreenName("Sale Car Details Screen");
        AppLogger.log("CarForSaleDetailsFragment onResume() calling getShareLinkAdParams");
        // A share link that arrived while the screen was in the background, naming another record,
        // reloads the details for it.
        if (getShareLinkAdParams()) {
            downloadCarDetails(recordID);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the add in onResume; without it each resume would register the same listener
        // once more.
        mViewPager.removeOnPageChangeListener(onPageChangeListener);

        // Update top ad
        if (contentHolderActivity.getTopBannerFragment() != null) {
            contentHolderActivity.getTopBannerFragment().loadMainBanner();
        }

    }

    /**
     * Stops a running fade first, otherwise its end callback would hide the arrows again
     * mid-scroll.
     */
    private void markArrowsVisible() {
        arrowsUp.clearAnimation();
        arrowsDown.clearAnimation();
        arrowsUp.setVisibility(View.VISIBLE);
        arrowsDown.setVisibility(View.VISIBLE);
    }

    /**
     * Fades both arrows from full to no opacity over one second, accelerating, then sets them
     * invisible in the end callback. One Animation object drives both views.
     */
    private void animateArrowsInvisible() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1000);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                arrowsUp.setVisibility(View.INVISIBLE);
                arrowsDown.setVisibility(View.INVISIBLE);
            }
        });


        arrowsUp.startAnimation(fadeOut);
        arrowsDown.startAnimation(fadeOut);
    }

    /**
     * Fills the bottom slot. Mode "0" hides it; "1" shows an image that opens the ad link; "2"
     * hides the image and adds an AdMob banner to the same parent. The tablet flag picks the iPad
     * image path over the iPhone one, and without settings the slot stays visible and empty.
     */
    private void loadBottomBanner() {
        if (bottomBannerGif != null) {
            bottomBannerGif.setVisibility(View.VISIBLE);
            final BottomAdSettings bottomAdSettings = DataStorage.settings.getAppSettings().getBottomAdSettings();
            String imageLink;
            final String link;
            bottomBannerGif.setOnClickListener(null);
            if (bottomAdSettings != null) {
                boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
                if (tabletSize) {
                    imageLink = bottomAdSettings.getBottomAdsFolderPathIPad();
                } else {
                    imageLink = bottomAdSettings.getBottomAdsFolderPathIPhone();
                }

                link = bottomAdSettings.getBottomAdsLink();

                // onResume runs on every return, so an ad view from an earlier pass is detached
                // and destroyed before a new one may be added; otherwise ads would stack in the
                // holder. The parent must be a LinearLayout.
                if ((adView != null) && (adView.getParent() != null)) {
                    ((LinearLayout) adView.getParent()).removeView(adView);
                    adView.destroy();
                }

                // The mode is compared as a string; a value other than "0", "1" or "2" leaves the
                // image visible with nothing loaded and no click action.
                if ("0".equals(bottomAdSettings.getBottomAdsMode())) {
                    bottomBannerGif.setVisibility(View.GONE);
                } else if ("1".equals(bottomAdSettings.getBottomAdsMode())) {
                    Ion.with(bottomBannerGif).placeholder(R.drawable.transparent).load(imageLink);
                    bottomBannerGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            startActivity(browserIntent);
                        }
                    });
                } else if ("2".equals(bottomAdSettings.getBottomAdsMode())) {
                    // The image's parent is assumed to be a LinearLayout, and the ad view is added
                    // to it beside the hidden image.
                    LinearLayout bottomBannerHolder = (LinearLayout) bottomBannerGif.getParent();
                    // Blocks descendants of the holder from taking focus, which keeps focus away
                    // from the ad view.
                    bottomBannerHolder.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                    bottomBannerGif.setVisibility(View.GONE);

                    // A new AdView is built on each call in this mode, using the publisher ID from
                    // settings as the ad unit.
                    adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(DataStorage.settings.getAppSettings().getGooglePublisherID());

                    bottomBannerHolder.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        }
    }

    /**
     * Moves the frame from the previous thumbnail to the clicked one, then shows the page matching
     * its tag; the page listener then reapplies the same frame.
     */
    @Override
    public void onClick(View v) {
        int padding = (int) getResources().getDimension(R.dimen.thumbail_padding);
        // The tag is the boxed index set in onCreateView; a view with no integer tag would fail
        // this cast.
        int tag = (int) v.getTag();
        if (previousSelected != null) {
            previousSelected.setPadding(0, 0, 0, 0);
        }
        v.setPadding(padding, padding, padding, padding);
        previousSelected = v;
        // A tag past the last page is accepted by ViewPager, which clamps it to the last page.
        mViewPager.setCurrentItem(tag, false);
    }

    /**
     * On tap, a dialog shows the number and the call button starts ACTION_CALL with a "tel:" URI;
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission. The number is read from
     * the view when tapped, so later text changes are picked up.
     */
    private void setCallAction(final TextView contact) {
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getContentHolderActivity())
                        .setMessage(contact.getText().toString())
                        .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // User confirmed, place the call
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.getText().toString()));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });
    }
}
