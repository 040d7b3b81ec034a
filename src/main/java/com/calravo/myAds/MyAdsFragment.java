/*
 * Shows the signed-in user's car ads in three lists (online, pending, expired) chosen with
 * segmented radio buttons, and lets the user open, create, edit or delete an ad. Every list load
 * goes through loadList, which asks the AdsListData service for one page of 20 ads and appends it
 * to the shared items list behind the adapter. The selected list lives in the static
 * DataStorage.listType: onSaveInstanceState and onCreateView carry it across recreation, onResume
 * replays the matching button click to reload it, and onDestroy resets it to the online list.
 * Creating or editing first checks login, and for non-showroom users a verified contact and, when
 * creating, the server's ad limit, before opening NewAdListFragment.
 */
package com.calravo.myAds;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleAdapter;
import com.calravo.domain.network.request.LoginDataRequest;
import com.calravo.domain.network.request.UserProfile;
import com.calravo.domain.network.request.createAd.CreateAdRequest;
import com.calravo.domain.network.request.createAd.SearchCriteriaForSaleCars;
import com.calravo.domain.network.response.AdsLimitResponse;
import com.calravo.domain.network.response.AdsResponse;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.login.LoginDataResponse;
import com.calravo.domain.network.response.login.ProfileDataResponse;
import com.calravo.domain.network.response.login.UserContact;
import com.calravo.login.LoginFragment;
import com.calravo.myProfile.MyProfileFragment;
import com.calravo.network.GenericRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.DataStorage;
import com.calravo.utils.SegmentedRadioGroup;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyAdsFragment extends KuwaitFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private RadioButton one, two, three;
    private SegmentedRadioGroup segmentedRadioGroup;
    private ListView listView;
    private CarsForSaleAdapter adapter;
    /**
     * Backing list handed to the adapter; loadList clears it on page 1 and appends each later
     * page, and the click handlers look up ads in it by position or record ID.
     */
    private List<DataList> items = new ArrayList<DataList>();
    private TextView add;
    /**
     * Set once state has been saved, so onDestroy keeps DataStorage.listType for the recreated
     * fragment instead of resetting it.
     */
    private boolean orientationChange = false;
    /**
     * One-based page number sent to AdsListData; every segment click and every delete resets it to
     * 1, and load-more raises it.
     */
    private int page = 1;
    /**
     * Total ad count the server reports for the current list; load-more stops once items holds
     * this many.
     */
    private int totalRecords;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_myads, container, false);

        add = (TextView) rootView.findViewById(R.id.add_button);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createEditAd(null);
            }
        });

        // Restores the list that was showing before recreation; onResume then reloads it through
        // the matching button.
        if (savedInstanceState != null && savedInstanceState.containsKey("LIST_TYPE")) {
            DataStorage.listType = savedInstanceState.getInt("LIST_TYPE");
        }

        one = (RadioButton) rootView.findViewById(R.id.button_one); //online
        two = (RadioButton) rootView.findViewById(R.id.button_two); //pending
        three = (RadioButton) rootView.findViewById(R.id.button_three); //expired
        SegmentedRadioGroup srg = (SegmentedRadioGroup) rootView.findViewById(R.id.segment_status);

        // Showroom users get no expired segment: the button is taken out of its parent and the
        // group redraws its button images for the remaining two.
        if (CalraVoApplication.getAplication().isShowRoomUser()) {
            ViewGroup vg = (ViewGroup) three.getParent();
            vg.removeView(three);
            srg.changeButtonsImages();
        }

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);

        listView = (ListView) rootView.findViewById(R.id.car_list);
        adapter = new CarsForSaleAdapter(items, getContext(), true);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        // The adapter calls this when the user reaches the end of the list. Example: with 45
        // records and 20 per page, pages 1 to 3 bring items to 20, 40 and 45; at 45 the check
        // fails and no further request is made.
        adapter.setLoadMoreListener(new CarsForSaleAdapter.LoadMoreListener() {
            @Override
            public void load() {
                if (totalRecords > items.size()) {
                    page++;
                    loadList(DataStorage.listType);
                }
            }
        });

        // Deletion only runs after the user confirms in the dialog; choosing no just closes it.
        adapter.setDeleteClickListener(new CarsForSaleAdapter.DeleteClickListener() {
            @Override
            public void onDelete(final int id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.app_name)
                        .setMessage(R.string.deleteAd)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAd(id);
                            }
                        }).setNegativeButton(R.string.no, null);
                builder.show();
            }
        });

        // Clears any photos left in the files directory from an earlier create or edit before the
        // edit screen opens.
        adapter.setEditClickListener(new CarsForSaleAdapter.EditClickListener() {
            @Override
            public void onEdit(int id) {
                cleanCachedImages();
                createEditAd(id);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users see nothing loaded. For a logged-in user, calling the segment's click
        // handler resets page to 1 and loads that list, and toggle marks the same button as
        // checked so the selection matches the data.
        if (CalraVoApplication.getAplication().isLoggedin()) {
            switch (DataStorage.listType) {
                case DataStorage.PENDING_LIST:
                    two.callOnClick();
                    two.toggle();
                    break;
                case DataStorage.ONLINE_LIST:
                    one.callOnClick();
                    one.toggle();
                    break;
                case DataStorage.EXPIRED_LIST:
                    three.callOnClick();
                    three.toggle();
                    break;
            }
            CalraVoApplication.getAplication().sendScreenName("My Ads Screen");
        }
    }

    @Override
    public void onDestroy() {
        if (!orientationChange) {
            DataStorage.listType = DataStorage.ONLINE_LIST; // back to the online list unless recreated after a configuration change
        }
        super.onDestroy();
    }

    /**
     * A null id means create a new ad; otherwise id is the record ID of an ad in items to edit.
     * Without login data the user is sent to login with OPEN_MY_ADS set instead.
     */
    private void createEditAd(final Integer id) {
        if (CalraVoApplication.getAplication().getLoginData() != null) {
            final LoginDataRequest loginDataRequest = new LoginDataRequest();
            loginDataRequest.withModeOfLanguage(CalraVoApplication.language.toUpperCase());
            UserProfile requestProfile = new UserProfile();
            requestProfile.withDeviceID(CalraVoApplication.getAplication().getAndroidId()).withUserID(CalraVoApplication.getAplication().getLoginData().getUserID());
            requestProfile.withApplicationName("CALRAVO_MembersApp");
            loginDataRequest.withUserProfile(requestProfile);
            // Non-showroom users must have a verified contact, so their profile is fetched first;
            // showroom users skip both that check and the ads-limit check.
            if (!CalraVoApplication.getAplication().isShowRoomUser()) {
                getDialog().show();

                GenericRequest<LoginDataRequest, ProfileDataResponse> request = new GenericRequest<LoginDataRequest, ProfileDataResponse>("GetUserProfile", loginDataRequest, ProfileDataResponse.class);
                getSpiceManager().execute(request, new PendingRequestListener<ProfileDataResponse>() {
                    @Override
                    public void onRequestNotFound() {
                        Log.e("Error", "GetUserProfile endpoint not found");
                        getDialog().dismiss();
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        Log.e("Error", "GetUserProfile failed " + spiceException.toString());
                        getDialog().dismiss();
                    }

                    @Override
                    public void onRequestSuccess(ProfileDataResponse profileDataResponse) {
                        getDialog().dismiss();
                        LoginDataResponse loginDataResponse = profileDataResponse.getUserProfile();
                        boolean phoneNumberVerified = false;
                        // Any single verified contact is enough; a null contact list counts as
                        // unverified.
                        if (loginDataResponse.getUserContacts() != null) {
                            for (UserContact userContact : loginDataResponse.getUserContacts()) {
                                if (userContact.getIsVerified()) {
                                    phoneNumberVerified = true;
                                    break;
                                }
                            }
                        }
                        if (phoneNumberVerified) {
                            if (id == null) {
                                checkUserAdsLimit();
                            } else {
                                NewAdListFragment fragment = new NewAdListFragment();
                                Bundle b = new Bundle();
                                // Copies the ad whose record ID matches id into the arguments as
                                // CAR; if none matches, CAR is left out. On the online list
                                // NO_IMAGE_UPDATE is set as well.
                                for (DataList dataList : items) {
                                    if (dataList.getRecordID().intValue() == id.intValue()) {
                                        b.putParcelable("CAR", dataList);
                                    }
                                    if (DataStorage.listType == DataStorage.ONLINE_LIST) {
                                        b.putBoolean("NO_IMAGE_UPDATE", true);
                                    }
                                }
                                fragment.setArguments(b);
                                startOtherFragment(fragment);
                            }
                        } else {
                            // Tapping the dialog button takes the user to the profile screen to
                            // add or verify a contact.
                            showErrorMessage(R.string.no_contact_defined, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MyProfileFragment profile = new MyProfileFragment();
                                    startOtherFragment(profile);
                                }
                            });
                        }
                    }
                });
            } else {
                NewAdListFragment fragment = new NewAdListFragment();
                Bundle b = new Bundle();
                // A new ad starts from a clean photo set: cached images are removed, the
                // first-entry flag is set and the camera frame index is reset to -1 before
                // NewAdListFragment opens.
                if (id == null) {
                    cleanCachedImages();
                    fragment = new NewAdListFragment();
                    DataStorage.isFirstEnter = true;

                    DataStorage.currentCameraFrame = -1;
                    startOtherFragment(fragment);
                } else {
                    for (DataList dataList : items) {
                        if (dataList.getRecordID().intValue() == id.intValue()) {
                            b.putParcelable("CAR", dataList);
                        }
                        if (DataStorage.listType == DataStorage.ONLINE_LIST) {
                            b.putBoolean("NO_IMAGE_UPDATE", true);
                        }
                    }
                    fragment.setArguments(b);
                    startOtherFragment(fragment);
                }
            }
        } else {
            LoginFragment fragment = new LoginFragment();

            Bundle b = new Bundle();
            b.putBoolean("OPEN_MY_ADS", true);
            fragment.setArguments(b);

            startOtherFragment(fragment);
        }
    }

    /**
     * Asks the server, with a GET whose path ends in the user ID, whether the user may post
     * another ad; it is only reached for a new ad by a non-showroom user with a verified contact.
     */
    private void checkUserAdsLimit() {
        getDialog().show();

        GenericRequest<Object, AdsLimitResponse> request = new GenericRequest<>("CheckUserAdsLimit/" + CalraVoApplication.getAplication().getLoginData().getUserID(), null, AdsLimitResponse.class);
        request.setRequestMethod(GenericRequest.RequestMethod.GET);
        getSpiceManager().execute(request, new PendingRequestListener<AdsLimitResponse>() {
            @Override
            public void onRequestNotFound() {
                Log.e("Error", "CheckUserAdsLimit endpoint not found");
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e("Error", "CheckUserAdsLimit failed " + spiceException.toString());
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(AdsLimitResponse adsLimitResponse) {
                getDialog().dismiss();
                // The result code picks the outcome: -1 shows a general error, 0 the maximum-ads
                // error, and 1 opens the new-ad screen after the same reset used for showroom
                // users. Any other code only closes the progress dialog.
                if (adsLimitResponse.getResID() == -1) {
                    showErrorMessage(R.string.general_error_message);
                } else if (adsLimitResponse.getResID() == 0) {
                    showErrorMessage(R.string.maximum_ads_error);
                } else if (adsLimitResponse.getResID() == 1) {
                    cleanCachedImages();
                    NewAdListFragment fragment = new NewAdListFragment();
                    DataStorage.isFirstEnter = true;

                    DataStorage.currentCameraFrame = -1;
                    startOtherFragment(fragment);
                }
            }
        });
    }

    /**
     * Stores listType in DataStorage before the request so later load-more and delete calls use
     * the same list. The page sent is the current value of the page field, so callers set page
     * before calling.
     */
    private void loadList(final int listType) {
        DataStorage.listType = listType;
        getDialog().show();
        CreateAdRequest request = new CreateAdRequest();
        SearchCriteriaForSaleCars criteria = new SearchCriteriaForSaleCars();
        // Order 0 with pages of 20 records, filtered by the logged-in user and the chosen list.
        criteria.withOrderBy(0).withPageSize(20).withPageNo(page).withUserID(CalraVoApplication.getAplication().getLoginData().getUserID()).withListType(listType);
        request.withModeOfLanguage(CalraVoApplication.language).withSearchCriteriaForSaleCars(criteria);

        GenericRequest<CreateAdRequest, CarsSaleListResponse> newRequest = new GenericRequest<CreateAdRequest, CarsSaleListResponse>("AdsListData", request, CarsSaleListResponse.class);
        getSpiceManager().execute(newRequest, new PendingRequestListener<CarsSaleListResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                getDialog().dismiss();
                // The next load-more asks for the failed page again.
                if (page > 1) {
                    page--;
                }
                showErrorMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(CarsSaleListResponse carsSaleListResponse) {
                getDialog().dismiss();
                // Page 1 replaces the list, later pages are appended; the adapter is told the list
                // type so it can draw items for that list.
                if (page == 1) {
                    items.clear();
                }
                adapter.setListType(listType);
                totalRecords = carsSaleListResponse.getAdsListData().getTotalRecords();
                items.addAll(carsSaleListResponse.getAdsListData().getDataList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Utils.log("Selected segment {} {}", v.getId());
        // Each segment click restarts at page 1 of its list and reports the matching screen name;
        // clicks while logged out do nothing.
        if (CalraVoApplication.getAplication().isLoggedin()) {
            page = 1;
            if (v.getId() == R.id.button_one) { //online
                loadList(DataStorage.ONLINE_LIST);
                CalraVoApplication.getAplication().sendScreenName("Online Ads Screen");
            } else if (v.getId() == R.id.button_two) { //pending
                loadList(DataStorage.PENDING_LIST);
                CalraVoApplication.getAplication().sendScreenName("Pending Ads Screen");
            } else if (v.getId() == R.id.button_three) { //expired
                loadList(DataStorage.EXPIRED_LIST);
                CalraVoApplication.getAplication().sendScreenName("Expired Ads Screen");
            }
        }
    }

    /**
     * Opens the details screen for the tapped ad, passing its ID, seller ID, images, the ad
     * itself, an owner label and whether it comes from the pending list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarForSaleDetailsFragment details = new CarForSaleDetailsFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());

        Bundle b = new Bundle();
        DataList car = items.get(position);
        b.putInt("ID", car.getRecordID());
        b.putInt("SELLERID", car.getSellerID());

        // Builds the owner label from string resources joined by " - ". Pending ads are always
        // labelled personal; otherwise seller 4 is labelled personal and any other seller
        // showroom. Example: a non-pending ad with seller 4, mileage "0" and marked sold gives
        // personal - brandnew - sold.
        StringBuffer sb = new StringBuffer();
        if (DataStorage.listType == DataStorage.PENDING_LIST) {
            sb.append(getString(R.string.personal));
        } else {
            if (car.getSeller() != 4) {
                sb.append(getString(R.string.showroom));
            } else {
                sb.append(getString(R.string.personal));
            }
        }
        if (car.getMileage().equalsIgnoreCase("0")) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(getString(R.string.brandnew));
        }

        if (car.getIsSOLD()) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(getString(R.string.sold));
        }

        b.putStringArrayList("IMAGES", (ArrayList<String>) car.getImages());
        b.putParcelable("MY_CAR", car);
        b.putString("OWNER", sb.toString());
        b.putBoolean("PENDING", DataStorage.listType == DataStorage.PENDING_LIST);

        details.setArguments(b);
        startOtherFragment(details);
    }

    /**
     * Sends the delete through InsertUpdateDeleteAds with IsDelete 1 and the ad's record ID;
     * paging fields are set to 0 as they play no part in a delete.
     */
    private void deleteAd(int adId) {
        CreateAdRequest request = new CreateAdRequest();
        request.withModeOfLanguage(CalraVoApplication.language).
                withSearchCriteriaForSaleCars(new SearchCriteriaForSaleCars().
                        withUserID(CalraVoApplication.getAplication().getLoginData().getUserID()).withRecID(adId).withPageNo(0).withOrderBy(0).withPageSize(0).withListType(DataStorage.listType).withIsDelete(1));

        getDialog().show();
        GenericRequest<CreateAdRequest, AdsResponse> newRequest = new GenericRequest<CreateAdRequest, AdsResponse>("InsertUpdateDeleteAds", request, AdsResponse.class);
        getSpiceManager().execute(newRequest, new PendingRequestListener<AdsResponse>() {
            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
                showErrorMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                getDialog().dismiss();
                showErrorMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestSuccess(AdsResponse adsResponse) {
                getDialog().dismiss();
                // After a delete the current list is reloaded from page 1 so the removed ad
                // disappears and totalRecords is refreshed.
                page = 1;
                loadList(DataStorage.listType);
            }
        });
    }

    /**
     * Removes the cached photos for the six ad photo slots (front, two sides, two interior, rear),
     * each stored in the app's files directory as a main file plus T and L variants.
     */
    private void cleanCachedImages() {
        for (int i = 0; i < 6; i++) {
            String fileName = "";
            String fileNameT = "";
            String fileNameL = "";
            switch (i) {
                case 0:
                    fileName = "front.jpg";
                    fileNameT = "frontT.jpg";
                    fileNameL = "frontL.jpg";
                    break;
                case 1:
                    fileName = "side1.jpg";
                    fileNameT = "side1T.jpg";
                    fileNameL = "side1L.jpg";
                    break;
                case 2:
                    fileName = "side2.jpg";
                    fileNameT = "side2T.jpg";
                    fileNameL = "side2L.jpg";
                    break;
                case 3:
                    fileName = "inside1.jpg";
                    fileNameT = "inside1T.jpg";
                    fileNameL = "inside1L.jpg";
                    break;
                case 4:
                    fileName = "inside2.jpg";
                    fileNameT = "inside2T.jpg";
                    fileNameL = "inside2L.jpg";
                    break;
                case 5:
                    fileName = "rear.jpg";
                    fileNameT = "rearT.jpg";
                    fileNameL = "rearL.jpg";
                    break;
            }

            File file = new File(getActivity().getFilesDir(), fileName);

            // The boolean result of delete is ignored, so missing files are skipped without error.
            file.delete();

            File fileT = new File(getActivity().getFilesDir(), fileNameT);
            fileT.delete();

            File fileL = new File(getActivity().getFilesDir(), fileNameL);
            fileL.delete();

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list type is saved only while the fragment is visible; the flag is set either way so
        // onDestroy does not reset the shared list type.
        if (isVisible()) {
            outState.putInt("LIST_TYPE", DataStorage.listType);
        }
        orientationChange = true;
        super.onSaveInstanceState(outState);
    }
}
