/*
 * Previews a photo for one of six ad picture slots and, on save, writes three JPEG copies to
 * app-private storage and uploads them. onCreateView reads the arguments, rejects portrait images,
 * decodes and shows the picture, then maps the position to the slot's file names and upload code
 * and wires the back, save and retake buttons. Saving runs copyImage on the UI thread, then a
 * worker thread locks orientation, shows a dialog and blocks on a latch until UploadAdsFileResonse
 * stores the returned folder path and time code and calls closeView. The static camera-frame and
 * first-enter values in DataStorage are shared with other screens, and onStop may delete the
 * source file.
 */
package com.calravo.myAds;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.createAd.AdsImage;
import com.calravo.domain.network.request.createAd.ImageRequest;
import com.calravo.domain.network.response.AdsResponse;
import com.calravo.network.GenericRequest;
import com.calravo.utils.DataStorage;
import com.calravo.utils.ScalingUtilities;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.io.IOUtils;

public class ImagePreviewFragment extends KuwaitFragment {

    /**
     * Path of the source picture from the URL argument; it is decoded for the preview and for
     * copyImage, and deletePic removes it.
     */
    private String filePath;
    /**
     * The normal, large and thumbnail file names stay null until the position switch sets them, so
     * a position outside 0 to 5 leaves them unset.
     */
    private String fileName;
    private String fileNameL;
    private String fileNameT;
    /**
     * Set when state is saved or the upload finishes, so onStop keeps the source file.
     */
    private boolean isRotationOrSave = false;
    private boolean isFromGallery = false;
    private boolean isDirect = false;
    /**
     * Upload context read from the application before the request and replaced by the values from
     * a successful response.
     */
    private String tempFolderPath = "";
    private String timeCode = "";
    /**
     * One-letter slot code sent with each of the three uploaded copies.
     */
    private String imageName = null;
    private Bitmap bm;
    /**
     * Stays -1 when the arguments carry no record id.
     */
    private int recordId;

    public static final String WATERMARK = "WWW.SHOPSITE.EXAMPLE";
    public static final String POSITION = "position";
    public static final String URL = "url";
    public static final String GALLERY = "gallery";
    public static final String RECORD_ID = "recordId";
    public static final String DIRECT = "direct";
    public static final String ADD_WATER_MARK = "addWaterMark";
    /**
     * The larger text size goes with the 1024x768 copy, the smaller with the 648x480 copy.
     */
    public static final int LARGE_WATERMARK_SIZE = 62;
    public static final int WATERMARK_SIZE = 42;

    /**
     * FIT by default; onCreateView switches it to CROP for wide images, and copyImage reuses that
     * choice.
     */
    private ScalingUtilities.ScalingLogic scalingLogic = ScalingUtilities.ScalingLogic.FIT;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int side;
        final View rootView = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ImageView back = (ImageView) rootView.findViewById(R.id.back_button);
        ImageView imagePreview = (ImageView) rootView.findViewById(R.id.image_preview);
        TextView save = (TextView) rootView.findViewById(R.id.save_button);
        TextView retake = (TextView) rootView.findViewById(R.id.retake_button);
        TextView title = (TextView) rootView.findViewById(R.id.title);

        final Bundle arguments = getArguments();
        filePath = arguments.getString(URL);
        isFromGallery = arguments.getBoolean(GALLERY);
        isDirect = arguments.getBoolean(DIRECT, false);
        boolean addWaterMark = arguments.getBoolean(ADD_WATER_MARK, true);
        recordId = arguments.getInt(RECORD_ID, -1);
        // The first decode only fills in the dimensions, so no pixel memory is allocated yet.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bm = BitmapFactory.decodeFile(filePath, options);
        Utils.log("Image size, h:" + options.outHeight + " w:" + options.outWidth);
        // An image taller than wide, e.g. 1080x1920, shows the warning and hides save; a square
        // image passes on to the preview.
        if (options.outWidth < options.outHeight) {
            rootView.findViewById(R.id.wrong_image).setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
        } else {
            options.inJustDecodeBounds = false;
            if (bm != null) {
                bm.recycle();
                bm = null;
            }
            // Anything wider than 4:3 uses CROP, e.g. 1920x1080 gives 1.78; narrower images, e.g.
            // a square one, keep FIT.
            if ((float) options.outWidth / options.outHeight > 1.333f) {
                Utils.log("Set scaling logic to CROP");
                scalingLogic = ScalingUtilities.ScalingLogic.CROP;
            }
            Utils.log("Show file: " + filePath);
            // Decodes the whole file at its own width and height.
            bm = ScalingUtilities.decodeResource(filePath, options.outWidth, options.outHeight, scalingLogic);
            if(addWaterMark) {
                // Watermarked at the same 648x480 size and text size as the normal saved copy, so
                // the preview matches the uploaded file.
                bm = ScalingUtilities.createScaledBitmapWithWatermark(bm, 648, 480, scalingLogic, WATERMARK_SIZE, WATERMARK);
            }
            imagePreview.setImageDrawable(new BitmapDrawable(getResources(), bm));
        }

        //region Navigation control
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go back
                DataStorage.isFirstEnter = false;
                if(!isDirect) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                // Only a camera photo with a pending frame is deleted; gallery files and
                // direct-flow files are kept.
                if (!isFromGallery && DataStorage.currentCameraFrame != -1 && !isDirect) {
                    deletePic();
                }
                DataStorage.currentCameraFrame = -1;
                getActivity().onBackPressed();
            }
        });
        //endregion

        if(isDirect) {
            // The direct flow offers no save, only back and retake.
            save.setVisibility(View.GONE);
        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save pic
                copyImage();

                Thread thr = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Locks orientation to the current sensor orientation so a rotation does
                        // not recreate the screen mid-upload; onRequestSuccess resets it to
                        // unspecified.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }

                        // The dialog is shown through runOnUiThread because this code runs on the
                        // worker thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getDialog().show(R.string.uploading_images);
                            }
                        });

                        tempFolderPath = CalraVoApplication.getTempFolderPath();
                        timeCode = CalraVoApplication.getTimeCode();
                        // Images are sent in the order thumbnail, normal, large, each with the
                        // same slot code, record id, folder and time code.
                        List<AdsImage> images = new ArrayList<AdsImage>();
                        images.add(Utils.createAdsImage(fileNameT, imageName, recordId, ImageType.Thumbnail, getActivity(), tempFolderPath, timeCode));
                        images.add(Utils.createAdsImage(fileName, imageName, recordId, ImageType.Normal, getActivity(), tempFolderPath, timeCode));
                        images.add(Utils.createAdsImage(fileNameL, imageName, recordId, ImageType.Large, getActivity(), tempFolderPath, timeCode));
                        // A count of one is released by the listener's success or failure
                        // callback, and await keeps the worker thread waiting until then.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        ImageRequest imageRequest = new ImageRequest();
                        imageRequest.setAdsImages(images);

                        getSyncSpiceManager().execute(
                                new GenericRequest("UploadFile", imageRequest, AdsResponse.class),
                                new UploadAdsFileResonse(countDownLatch)

                        );
                        try {
                            countDownLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                thr.start();
            }
        });

        // Each position sets a title, three file names, a slot code and the next camera frame,
        // which is position plus one except rear, which ends at -1; e.g. position 2 gives
        // side2.jpg, side2T.jpg, side2L.jpg, frame 3 and code "S".
        side = arguments.getInt(POSITION);
        switch (side) {
            case 0:
                title.setText(R.string.front_pic);
                fileName = "front.jpg";
                fileNameT = "frontT.jpg";
                fileNameL = "frontL.jpg";
                DataStorage.currentCameraFrame = 1;
                imageName = "F";
                break;
            case 1:
                title.setText(R.string.side_picture_1);
                fileName = "side1.jpg";
                fileNameT = "side1T.jpg";
                fileNameL = "side1L.jpg";
                DataStorage.currentCameraFrame = 2;
                imageName = "B";
                break;
            case 2:
                title.setText(R.string.side_picture_2);
                fileName = "side2.jpg";
                fileNameT = "side2T.jpg";
                fileNameL = "side2L.jpg";
                DataStorage.currentCameraFrame = 3;
                imageName = "S";
                break;
            case 3:
                title.setText(R.string.inside_picture_1);
                fileName = "inside1.jpg";
                fileNameT = "inside1T.jpg";
                fileNameL = "inside1L.jpg";
                DataStorage.currentCameraFrame = 4;
                imageName = "O";
                break;
            case 4:
                title.setText(R.string.inside_picture_2);
                fileName = "inside2.jpg";
                fileNameT = "inside2T.jpg";
                fileNameL = "inside2L.jpg";
                DataStorage.currentCameraFrame = 5;
                imageName = "I";
                break;
            case 5:
                title.setText(R.string.rear_picture);
                fileName = "rear.jpg";
                fileNameT = "rearT.jpg";
                fileNameL = "rearL.jpg";
                DataStorage.currentCameraFrame = -1;
                imageName = "C";
                break;
        }
        // After the first entry no next frame is left pending, whatever the switch set.
        if (!DataStorage.isFirstEnter) {
            DataStorage.currentCameraFrame = -1;
        }
        retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to camera
                DataStorage.currentCameraFrame = side;
                if (!isFromGallery && !isDirect) {
                    deletePic();
                }
                // The direct flow opens a new CameraFragment with the side and record id;
                // otherwise back returns to the previous screen.
                if (isDirect) {
                    CameraFragment fragment = new CameraFragment();
                    Bundle args = new Bundle();
                    args.putInt("side", side);
                    args.putInt(RECORD_ID, recordId);
                    fragment.setArguments(args);
                    startOtherFragment(fragment);
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        return rootView;
    }

    /**
     * Pops this fragment when no next frame is pending or this is not the first entry, and pops
     * one more when the back-stack entry three from the top is named "TEMP"; in every case it then
     * presses back.
     */
    private void closeView() {
        if (DataStorage.currentCameraFrame == -1 || !DataStorage.isFirstEnter) {
            DataStorage.isFirstEnter = false;
            getActivity().getSupportFragmentManager().popBackStack();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if ("TEMP".equals(getActivity().getSupportFragmentManager().getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 3).getName())) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
        // Set before pressing back so onStop keeps the source file that was just copied.
        isRotationOrSave = true;
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        hideBottomMenu();
        // The top banner is shown only in portrait.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showTopBanner();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // The picture is deleted on stop unless it was saved, state was kept, the flow is direct,
        // or it came from the gallery.
        if (!isRotationOrSave && !isDirect && !isFromGallery) {
            deletePic();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A saved state means the screen is being rebuilt, so onStop must not delete the photo.
        isRotationOrSave = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * A missing file is skipped with no error.
     */
    private void deletePic() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Decodes the source bounded to 1024x768, then derives a 648x480 copy with watermark size 42,
     * a 1024x768 copy with size 62 and a 100x75 thumbnail without a watermark; each is written as
     * JPEG at quality 90 to its private file and recycled.
     */
    private void copyImage() {
        Bitmap bitmap = ScalingUtilities.decodeResource(filePath, 1024, 768, scalingLogic);
        Bitmap bitmapForSaving = ScalingUtilities.createScaledBitmapWithWatermark(bitmap, 648, 480, scalingLogic, WATERMARK_SIZE, WATERMARK);
        Bitmap bitmapLarge = ScalingUtilities.createScaledBitmapWithWatermark(bitmap, 1024, 768, scalingLogic, LARGE_WATERMARK_SIZE, WATERMARK);
        Bitmap bitmapThumb = ScalingUtilities.createScaledBitmap(bitmap, 100, 75, scalingLogic);
        // The base bitmap is freed once all three derived bitmaps exist.
        bitmap.recycle();

        // One stream variable is reused, and each finally block closes it before the next file is
        // opened.
        FileOutputStream out = null;
        try {

            // MODE_PRIVATE replaces any earlier file of the same name, so a new save overwrites
            // the slot's previous copy.
            out = getActivity().openFileOutput(fileName, Context.MODE_PRIVATE);
            bitmapForSaving.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(out);
            bitmapForSaving.recycle();

        }

        try {
            out = getActivity().openFileOutput(fileNameL, Context.MODE_PRIVATE);
            bitmapLarge.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(out);
            bitmapLarge.recycle();
        }

        try {
            out = getActivity().openFileOutput(fileNameT, Context.MODE_PRIVATE);
            bitmapThumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } finally {
            IOUtils.closeQuietly(out);
            bitmapThumb.recycle();

        }
    }

    /**
     * Receives the result of the image upload request and releases the waiting upload thread.
     */
    private class UploadAdsFileResonse implements PendingRequestListener<AdsResponse> {

        /**
         * Shared with the worker thread, which waits on it until a success or failure callback
         * counts it down.
         */
        private CountDownLatch countDownLatch;

        public UploadAdsFileResonse(CountDownLatch countDownLatch) {
            this.countDownLatch = countDownLatch;
        }

        @Override
        public void onRequestNotFound() {
            // This callback only dismisses the dialog.
            getDialog().dismiss();
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Counting down first lets the worker thread finish before the error is shown.
            countDownLatch.countDown();
            getDialog().dismiss();
            showErrorMessage(R.string.general_error_message);
        }

        @Override
        public void onRequestSuccess(AdsResponse response) {
            countDownLatch.countDown();
            getDialog().dismiss();
            // A null response shows an error but still resets orientation and closes the view.
            if(response == null) {
                showErrorMessage(R.string.general_error_message);
            } else {
                tempFolderPath = response.getTempFolderPath();
                timeCode = response.getTimeCode();
                // Stored in the application so the next upload sends the same folder path and time
                // code.
                CalraVoApplication.setTempFolderPath(tempFolderPath);
                CalraVoApplication.setTimeCode(timeCode);
            }
            // Guards against the fragment having no holder activity when the callback arrives.
            if (getContentHolderActivity() != null) {
                ImagePreviewFragment.this.getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            closeView();
        }
    }
}
