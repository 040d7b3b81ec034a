/*
 * Drives the photo step of creating or editing a car ad. Six image slots (front, two sides, two
 * interior, rear, indices 0 to 5) are filled from photos saved in the app's files directory or,
 * for an existing ad passed as the "CAR" argument, from the ad's server thumbnail URLs. Tapping a
 * slot opens CameraFragment to take a photo or ImagePreviewFragment to view one, downloading the
 * server copy first when needed, and Next moves on to CarInfoFragment. An existing ad can also be
 * deleted when pending, or marked sold or unsold, each through a spice manager request with the
 * progress dialog shown while it runs. The images array, the car field and the static DataStorage
 * flags are shared by the click handlers, onCreateView and onResume, and onResume refreshes the
 * slots each time the fragment comes back into view.
 */
package com.calravo.myAds;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.createAd.CreateAdRequest;
import com.calravo.domain.network.request.createAd.SearchCriteriaForSaleCars;
import com.calravo.domain.network.response.AdsResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.network.DownloadImageRequest;
import com.calravo.network.GenericRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Whether car is null decides the mode. Null means a new ad built from local camera files;
 * non-null means an existing ad whose photos come from the server unless local files for a slot
 * are present.
 */
public class NewAdListFragment extends KuwaitFragment {

    public static final String FIRST_ENTER = "first_enter";

    /**
     * Slot views in index order 0 to 5. The same index is used for the images array, the camera
     * "side" argument, the server suffix and the preview "position".
     */
    private ImageView front, side1, side2, inside1, inside2, rear;
    /**
     * Local files for each slot, filled by checkIfFileExist and loadImagesArray; a null entry
     * means the slot has no usable local photo.
     */
    private Image images[] = new Image[6];

    private boolean isRotation = false;

    /**
     * Ad passed in under "CAR"; stays null while a new ad is being created.
     */
    private DataList car;
    /**
     * Set from the NO_IMAGE_UPDATE argument; when true every slot tap is ignored and the
     * sold/unsold button is shown instead.
     */
    private boolean noImageUpdate = false;

    /**
     * Handles a tap on one slot, chosen by the index given at construction.
     */
    private class ImageClickListener implements View.OnClickListener {

        private int index;

        public ImageClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (noImageUpdate) {
                return;
            }

            // Clearing isFirstEnter stops onResume from opening the camera on its own when the
            // user comes back to this screen.
            DataStorage.isFirstEnter = false;
            DataStorage.currentCameraFrame = -1;

            // A slot with no local Image goes to the camera for a new ad, or to the server copy
            // for an existing ad.
            if (images[index] == null ||
                    "".equals(images[index])) {
                if (car == null) {
                    CameraFragment fragment = new CameraFragment();
                    Bundle args = new Bundle();
                    args.putInt("side", index);
                    fragment.setArguments(args);
                    startOtherFragment(fragment);

                } else {
                    String url = "";
                    if (images[index] == null) {
                        //server ads corresponding
                        String sufix = null;
                        // Maps the slot index to the end of the full-size server file name.
                        // Thumbnails end in the same letter plus "t", so for example xFt.jpg does
                        // not end with "F.jpg" and the loop below picks the full-size image rather
                        // than its thumbnail.
                        switch (index) {
                            case 0:
                                sufix = "F.jpg";
                                break;
                            case 1:
                                sufix = "B.jpg";
                                break;
                            case 2:
                                sufix = "S.jpg";
                                break;
                            case 3:
                                sufix = "O.jpg";
                                break;
                            case 4:
                                sufix = "I.jpg";
                                break;
                            case 5:
                                sufix = "C.jpg";
                                break;
                            default:
                                break;
                        }
                        // The first matching URL is used; if none matches, url stays empty.
                        for (String uri : car.getImages()) {
                            if (uri.endsWith(sufix)) {
                                url = uri;
                                break;
                            }
                        }
                        Utils.log(index + " Load pic from server " + url);
                        // The progress dialog is dismissed in the failure and success callbacks.
                        getDialog().show();
                        getSpiceManager().execute(new DownloadImageRequest(url), new PendingRequestListener<String>() {
                            @Override
                            public void onRequestNotFound() {

                            }

                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                // If the server copy can't be fetched, the user is sent to the
                                // camera to take that side again.
                                getDialog().dismiss();
                                CameraFragment fragment = new CameraFragment();
                                Bundle args = new Bundle();
                                args.putInt("side", index);
                                fragment.setArguments(args);
                                startOtherFragment(fragment);
                            }

                            @Override
                            public void onRequestSuccess(String imagePath) {
                                getDialog().dismiss();
                                // imagePath is the downloaded file; it is previewed with
                                // addWaterMark false, unlike local photos.
                                openPreviewFragment(imagePath, index, false);
                            }
                        });

                    } else {
                        url = images[index].normal;
                        openPreviewFragment(url, index, true);
                    }
                }

            } else {
                // Local photo: preview the normal-size file with watermarking requested.
                String url = images[index].normal;
                openPreviewFragment(url, index, true);
            }

        }
    }

    /**
     * Returns the first entry ending with sufix, with each backslash turned into a forward slash,
     * or an empty string if none ends with it. Example: a\b\xFt.jpg with sufix "Ft.jpg" gives
     * a/b/xFt.jpg.
     */
    String getThumbnailImageTypeImage(List<String> images, String sufix) {
        String img = "";
        for (String strImg : images) {
            if (strImg.endsWith(sufix)) {
                img = strImg.replaceAll("\\\\", "/");
                break;
            }
        }
        return img;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ads_list, container, false);
        TextView title = (TextView) rootView.findViewById(R.id.page_title);
        front = (ImageView) rootView.findViewById(R.id.front_image);
        side1 = (ImageView) rootView.findViewById(R.id.side_image_1);
        side2 = (ImageView) rootView.findViewById(R.id.side_image_2);
        inside1 = (ImageView) rootView.findViewById(R.id.inside_image_1);
        inside2 = (ImageView) rootView.findViewById(R.id.inside_image_2);
        rear = (ImageView) rootView.findViewById(R.id.rear_image);

        // These indices must match the slot order used by images, the suffix switch, the thumbnail
        // loop and loadImagesArray.
        front.setOnClickListener(new ImageClickListener(0));
        side1.setOnClickListener(new ImageClickListener(1));
        side2.setOnClickListener(new ImageClickListener(2));
        inside1.setOnClickListener(new ImageClickListener(3));
        inside2.setOnClickListener(new ImageClickListener(4));
        rear.setOnClickListener(new ImageClickListener(5));

        TextView cancel = (TextView) rootView.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Arguments are absent or lack CAR when a new ad is created, which leaves car null.
        Bundle args = getArguments();
        if (args != null) {
            // rejected car
            car = args.getParcelable("CAR");

            if (car != null) {
                // Rejected ads show the reviewer's comment as the rejection reason.
                if (car.getSubmitType() == DataStorage.REJECTED) {
                    rootView.findViewById(R.id.rejected_desc).setVisibility(View.VISIBLE);
                    TextView reason = (TextView) rootView.findViewById(R.id.rejection_text);
                    reason.setText(car.getComment());
                }
            }

            // when images can't be updated, offer marking the ad as sold or unsold
            noImageUpdate = args.getBoolean("NO_IMAGE_UPDATE", false);
            // This branch reads car.getIsSOLD(), so NO_IMAGE_UPDATE is expected only together with
            // a CAR argument.
            if (noImageUpdate) {
                TextView markAsSold = (TextView) rootView.findViewById(R.id.mark_as_sold);
                markAsSold.setVisibility(View.VISIBLE);
                // The label switches to the unsold action when the ad is already sold.
                if (car.getIsSOLD()) {
                    markAsSold.setText(R.string.mark_as_unsold);
                }
                markAsSold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String action;
                        // Mark is -1 for an ad that is already sold and 1 otherwise; for example,
                        // a sold ad with RecID 42 sends MarkAsSold?RecID=42&Mark=-1.
                        if (car.getIsSOLD()) {
                            action = "-1";
                        } else {
                            action = "1";
                        }
                        String requestURI = "MarkAsSold" + "?RecID="
                                + car.getRecordID() + "&Mark="
                                + action;
                        GenericRequest<String, Integer> request = new GenericRequest<>(
                                requestURI, null, Integer.class);
                        // Sent as a GET with no body; the reply is parsed as an Integer result
                        // code.
                        request.setRequestMethod(GenericRequest.RequestMethod.GET);
                        getDialog().show();

                        getSpiceManager().execute(request, new PendingRequestListener<Integer>() {

                            @Override
                            public void onRequestNotFound() {
                                getDialog().dismiss();
                                Log.e("Error",
                                        "UpdatePassword endpoint not found");
                            }

                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                getDialog().dismiss();
                                Log.e("Error",
                                        "UpdatePassword failed " + spiceException.toString());
                                showErrorMessage(R.string.general_error_message);
                            }

                            @Override
                            public void onRequestSuccess(Integer resultCode) {
                                getDialog().dismiss();
                                // A result of -1 is treated as failure; any other code closes this
                                // screen.
                                if (-1 == resultCode) {
                                    showErrorMessage(R.string.general_error_message);
                                } else {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
                    }
                });
            }
        }

        // Existing ad: the camera is not opened automatically, and each slot is filled from local
        // files where present, otherwise from the server thumbnail.
        if (car != null) {
            DataStorage.isFirstEnter = false;

            // The title follows the list the ad was opened from, and only pending ads get a delete
            // button; any other list type leaves the title as laid out.
            switch (DataStorage.listType) {
                case DataStorage.PENDING_LIST:
                    title.setText(R.string.pending);
                    showDeleteButton(rootView);
                    break;
                case DataStorage.ONLINE_LIST:
                    title.setText(R.string.online);
                    break;
                case DataStorage.EXPIRED_LIST:
                    title.setText(R.string.expired);
                    break;
            }

            // Loops over the URL count, but only indices 0 to 5 do anything, so a list shorter
            // than six entries leaves the later slots unfilled.
            for (int j = 0; j < car.getImages().size(); j++) {
                String image = "";
                switch (j) {
                    case 0:
                        // A local thumbnail is preferred over the server one. skipMemoryCache
                        // makes Picasso read the file again rather than reuse a cached bitmap,
                        // since each slot's photo is saved under the same fixed file name. Slots 1
                        // to 5 below follow the same pattern.
                        image = getThumbnailImageTypeImage(car.getImages(), "Ft.jpg");
                        if (checkIfFileExist("front.jpg", "frontT.jpg", "frontL.jpg", j)) {
                            Picasso.with(getContext()).
                                    load("file://" + images[j].thumbnail).
                                    skipMemoryCache().
                                    into(front);
                        } else {
                            // The transparent placeholder keeps the slot blank while the server
                            // thumbnail loads.
                            Picasso.with(getContext()).
                                    load(image).
                                    placeholder(R.drawable.transparent).
                                    into(front);
                        }
                        break;
                    case 1:
                        image = getThumbnailImageTypeImage(car.getImages(), "Bt.jpg");
                        if (checkIfFileExist("side1.jpg", "side1T.jpg", "side1L.jpg", j)) {
                            Picasso.with(getContext()).
                                    load("file://" + images[j].thumbnail).
                                    skipMemoryCache().
                                    into(side1);
                        } else {
                            Picasso.with(getContext()).
                                    load(image).
                                    placeholder(R.drawable.transparent).
                                    into(side1);
                        }
                        break;
                    case 2:
                        image = getThumbnailImageTypeImage(car.getImages(), "St.jpg");
                        if (checkIfFileExist("side2.jpg", "side2T.jpg", "side2L.jpg", j)) {
                            Picasso.with(getContext()).
                                    load("file://" + images[j].thumbnail).
                                    skipMemoryCache().
                                    into(side2);
                        } else {
                            Picasso.with(getContext()).
                                    load(image).
                                    placeholder(R.drawable.transparent).
                                    into(side2);
                        }
                        break;
                    case 3:
                        image = getThumbnailImageTypeImage(car.getImages(), "Ot.jpg");
                        if (checkIfFileExist("inside1.jpg", "inside1T.jpg", "inside1L.jpg", j)) {
                            Picasso.with(getContext()).
                                    load("file://" + images[j].thumbnail).
                                    skipMemoryCache().
                                    into(inside1);
                        } else {
                            Picasso.with(getContext()).
                                    load(image).
                                    placeholder(R.drawable.transparent).
                                    into(inside1);
                        }
                        break;
                    case 4:
                        image = getThumbnailImageTypeImage(car.getImages(), "It.jpg");
                        if (checkIfFileExist("inside2.jpg", "inside2T.jpg", "inside2L.jpg", j)) {
                            Picasso.with(getContext()).
                                    load("file://" + images[j].thumbnail).
                                    skipMemoryCache().
                                    into(inside2);
                        } else {
                            Picasso.with(getContext()).
                                    load(image).
                                    placeholder(R.drawable.transparent).
                                    into(inside2);
                        }
                        break;
                    case 5:
                        image = getThumbnailImageTypeImage(car.getImages(), "Ct.jpg");
                        if (checkIfFileExist("rear.jpg", "rearT.jpg", "rearL.jpg", j)) {
                            Picasso.with(getContext()).
                                    load("file://" + images[j].thumbnail).
                                    skipMemoryCache().
                                    into(rear);
                        } else {
                            Picasso.with(getContext()).
                                    load(image).
                                    placeholder(R.drawable.transparent).
                                    into(rear);
                        }
                        break;
                }
            }

        }

        TextView next = (TextView) rootView.findViewById(R.id.next_button);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slot counts as empty when it has no Image or its normal path is empty. A new
                // ad needs all six photos before moving on, while an existing ad continues even
                // with empty slots.
                boolean hasEmpty = false;
                for (Image image : images) {
                    if (image == null || "".equals(image.normal)) {
                        hasEmpty = true;
                        break;
                    }
                }
                if (hasEmpty && car == null) {
                    showErrorMessage(R.string.select_all_imgs);

                } else {
                    CarInfoFragment fragment = new CarInfoFragment();
                    Bundle args = new Bundle();
                    // car is null for a new ad, so CarInfoFragment then receives a null CAR.
                    args.putParcelable("CAR", car);
                    fragment.setArguments(args);
                    startOtherFragment(fragment);
                }

            }
        });

        return rootView;
    }

    /**
     * Reveals the delete button and asks for confirmation; only the positive answer deletes, and
     * the negative one just closes the dialog.
     */
    private void showDeleteButton(View rootView) {
        View button = rootView.findViewById(R.id.delete_button);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.app_name).
                        setMessage(R.string.deleteAd).
                        setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAd(car.getRecordID());
                            }
                        }).setNegativeButton(R.string.no, null);

                builder.show();
            }
        });
    }

    /**
     * Deletion is sent to InsertUpdateDeleteAds with IsDelete set to 1, the ad's record id, the
     * logged-in user and the current list type; the paging fields are zero.
     */
    private void deleteAd(int adId) {
        CreateAdRequest request = new CreateAdRequest()
                .withModeOfLanguage(CalraVoApplication.language)
                .withSearchCriteriaForSaleCars(new SearchCriteriaForSaleCars()
                        .withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                        .withRecID(adId)
                        .withPageNo(0)
                        .withOrderBy(0)
                        .withPageSize(0)
                        .withListType(DataStorage.listType)
                        .withIsDelete(1));

        // The dialog is dismissed in every callback; on success the screen closes, otherwise a
        // general error is shown.
        getDialog().show();
        getSpiceManager().execute(new GenericRequest<CreateAdRequest, AdsResponse>("InsertUpdateDeleteAds",
                        request,
                        AdsResponse.class),
                new PendingRequestListener<AdsResponse>() {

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
                        getContentHolderActivity().onBackPressed();
                    }
                });
    }

    /**
     * Fills images[i] from the three files for one slot in the app's private files directory. An
     * existing thumbnail starts a new Image, and the normal file decides whether the slot is kept:
     * if it is absent, the slot is set to null. The return value is true exactly when the
     * thumbnail file exists.
     */
    private boolean checkIfFileExist(String fileName, String fileNameT, String fileNameL, int i) {
        File normal = new File(getActivity().getFilesDir(), fileName);
        File thumbnail = new File(getActivity().getFilesDir(), fileNameT);
        File large = new File(getActivity().getFilesDir(), fileNameL);

        if (thumbnail.exists()) {
            images[i] = new Image();
            images[i].thumbnail = thumbnail.getAbsolutePath();
        }
        if (large.exists()) {
            images[i].large = large.getAbsolutePath();
        }
        if (normal.exists()) {
            images[i].normal = normal.getAbsolutePath();
        } else {
            images[i] = null;
        }

        return thumbnail.exists();
    }

    /**
     * New-ad counterpart of the checks in onCreateView. For each of the six slots it reads the
     * same fixed file names, shows the thumbnail in that slot's view, and keeps the Image only if
     * the normal file exists. It does nothing for an existing ad.
     */
    private void loadImagesArray() {
        if (car == null) {
            for (int i = 0; i < images.length; i++) {

                String fileName = null, fileNameT = null, fileNameL = null;
                ImageView target = null;

                switch (i) {
                    case 0:
                        fileName = "front.jpg";
                        fileNameT = "frontT.jpg";
                        fileNameL = "frontL.jpg";
                        target = front;
                        break;

                    case 1:
                        fileName = "side1.jpg";
                        fileNameT = "side1T.jpg";
                        fileNameL = "side1L.jpg";
                        target = side1;
                        break;

                    case 2:
                        fileName = "side2.jpg";
                        fileNameT = "side2T.jpg";
                        fileNameL = "side2L.jpg";
                        target = side2;
                        break;

                    case 3:
                        fileName = "inside1.jpg";
                        fileNameT = "inside1T.jpg";
                        fileNameL = "inside1L.jpg";
                        target = inside1;
                        break;

                    case 4:
                        fileName = "inside2.jpg";
                        fileNameT = "inside2T.jpg";
                        fileNameL = "inside2L.jpg";
                        target = inside2;
                        break;

                    case 5:
                        fileName = "rear.jpg";
                        fileNameT = "rearT.jpg";
                        fileNameL = "rearL.jpg";
                        target = rear;
                        break;
                }

                File normal = new File(getActivity().getFilesDir(), fileName);
                File thumbnail = new File(getActivity().getFilesDir(), fileNameT);
                File large = new File(getActivity().getFilesDir(), fileNameL);


                // skipMemoryCache again makes a newly captured photo show instead of a cached
                // bitmap for the same path.
                if (thumbnail.exists()) {
                    images[i] = new Image();
                    images[i].thumbnail = thumbnail.getAbsolutePath();
                    Utils.log("Captured image: " + images[i].thumbnail);
                    Picasso.with(getContext()).
                            load("file://" + images[i].thumbnail).
                            skipMemoryCache().
                            into(target);
                }
                if (large.exists()) {
                    images[i].large = large.getAbsolutePath();
                }
                if (normal.exists()) {
                    images[i].normal = normal.getAbsolutePath();
                } else {
                    images[i] = null;
                }
            }
        }
    }

    /**
     * Old time code found in the ad's image URLs. ReplaceOldTimeCode caches it so it is derived
     * once per rewrite, and UpdateTimeCode clears it afterwards.
     */
    String oldTimeCode = "";

    /**
     * Rewrites every image URL of car to the time code held by the application, then clears both
     * that value and oldTimeCode, so each new code is applied once. It returns at once when no
     * code is set; otherwise car must be non-null.
     */
    void UpdateTimeCode() {
        String timeCode = CalraVoApplication.getTimeCode();
        if (timeCode == null || timeCode.isEmpty())
            return;

        List<String> images = car.getImages();
        String strImg;
        for (int i=0; i < images.size(); i++) {
            strImg = images.get(i);
            strImg = ReplaceOldTimeCode(timeCode, strImg);
            images.set(i, strImg);
        }
        car.setImages(images);
        CalraVoApplication.setTimeCode("");
        oldTimeCode = "";
    }

    public String ReplaceOldTimeCode(String timeCode, String strImg) {
        if (!strImg.contains(timeCode)) {
            if (oldTimeCode.isEmpty())
            {
                int p1 = strImg.lastIndexOf("/") + 1;
                int p2 = strImg.indexOf("-");
                oldTimeCode = strImg.substring(p1, p2);
            }

            strImg = strImg.replace(oldTimeCode, timeCode);
        }
        return strImg;
    }

    /**
     * Runs on each return to this screen, for example after the camera or the preview. URLs are
     * rewritten before local photos are reloaded, and only while isFirstEnter is still true does
     * it jump straight to the camera for the front side.
     */
    @Override
    public void onResume() {
        super.onResume();

        showBottomMenu();

        UpdateTimeCode();

        // The top banner is shown only in portrait orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showTopBanner();
        }

        loadImagesArray();

        if (DataStorage.isFirstEnter) {
            CameraFragment fragment = new CameraFragment();
            Bundle args = new Bundle();
            args.putInt("side", 0);
            fragment.setArguments(args);
            startOtherFragment(fragment);
        }
        // The secondary banner is shown while this screen is resumed, and onPause switches back to
        // the main one.
        if(contentHolderActivity.getTopBannerFragment() != null) {
            contentHolderActivity.getTopBannerFragment().loadSecondaryBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(contentHolderActivity.getTopBannerFragment() != null) {
            contentHolderActivity.getTopBannerFragment().loadMainBanner();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        isRotation = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens the preview for slot index under the tag "TEMP". recordId is added only for an
     * existing ad, and addWaterMark is true for local photos and false for downloaded server
     * images.
     */
    private void openPreviewFragment(String url, int index, boolean addWaterMark) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("position", index);
        if (car != null) {
            bundle.putInt("recordId", car.getRecordID());
        }
        bundle.putBoolean("direct", true);
        bundle.putBoolean("addWaterMark", addWaterMark);

        fragment.setArguments(bundle);
        startOtherFragment(fragment, "TEMP");
    }

    /**
     * Paths of the three local files for one slot: thumbnail is shown in the slot, normal is used
     * for the completeness check and the preview, and large is stored alongside.
     */
    private class Image {
        public String thumbnail, large, normal;
    }

}
