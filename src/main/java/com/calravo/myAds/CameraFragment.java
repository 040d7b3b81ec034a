package com.calravo.myAds;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calravo.KuwaitFragment;
import com.calravo.R;
import com.calravo.utils.CameraPreviewSurfaceView;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Takes the photo of one ad side (argument "side", 0 front to 5 rear, the order NewAdListFragment
 * and ImagePreviewFragment use) with the device camera, or picks it from the gallery, saves it to
 * a file and opens ImagePreviewFragment with it. "recordId" is handed on to the preview.
 * During the first pass over a new ad the preview sets DataStorage.currentCameraFrame to the next
 * side (and a retake to the same side), so coming back here shows that side. The column beside
 * the preview shows the six sides, the current one marked and the saved ones as thumbnails.
 */
public class CameraFragment extends KuwaitFragment {

    public static final String SIDE = "side";
    private static final int PICK_IMAGE_REQUEST = 10;

    // Per side: the title and the thumbnail file ImagePreviewFragment saves.
    private static final int[] TITLES = {R.string.front_pic, R.string.side_picture_1, R.string.side_picture_2,
            R.string.inside_picture_1, R.string.inside_picture_2, R.string.rear_picture};
    private static final String[] THUMBNAILS = {"frontT.jpg", "side1T.jpg", "side2T.jpg",
            "inside1T.jpg", "inside2T.jpg", "rearT.jpg"};
    private static final int[] SIDE_VIEWS = {R.id.camera_side_0, R.id.camera_side_1, R.id.camera_side_2,
            R.id.camera_side_3, R.id.camera_side_4, R.id.camera_side_5};

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady = false;
    private View captureButton;
    private int side;
    private int recordId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_camera, container, false);

        // The side is written back to the arguments so it survives recreation.
        Bundle arguments = getArguments();
        if (DataStorage.currentCameraFrame != -1) {
            arguments.putInt(SIDE, DataStorage.currentCameraFrame);
        }
        side = arguments.getInt(SIDE);
        recordId = arguments.getInt(ImagePreviewFragment.RECORD_ID, -1);

        TextView title = (TextView) rootView.findViewById(R.id.camera_title);
        title.setText(TITLES[side]);

        for (int i = 0; i < SIDE_VIEWS.length; i++) {
            ImageView sideView = (ImageView) rootView.findViewById(SIDE_VIEWS[i]);
            sideView.setSelected(i == side);
            File thumbnail = new File(getActivity().getFilesDir(), THUMBNAILS[i]);
            if (thumbnail.exists()) {
                Picasso.with(getContext()).
                        load("file://" + thumbnail.getAbsolutePath()).
                        skipMemoryCache().
                        into(sideView);
            }
        }

        CameraPreviewSurfaceView preview = (CameraPreviewSurfaceView) rootView.findViewById(R.id.camera_preview);
        surfaceReady = false;
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                if (camera != null) {
                    startPreview();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // CameraPreviewSurfaceView keeps its 4:3 size, so the running preview stays as is.
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                if (camera != null) {
                    camera.stopPreview();
                }
            }
        });

        captureButton = rootView.findViewById(R.id.capture_button);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });

        rootView.findViewById(R.id.gallery_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });

        rootView.findViewById(R.id.camera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving ends the first pass, so the ad list does not open the camera again.
                DataStorage.isFirstEnter = false;
                DataStorage.currentCameraFrame = -1;
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomMenu();
        hideTopBanner();
        // The preview and the photo are 4:3 landscape.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Utils.MY_PERMISSIONS_REQUEST_CAMERA);
        }
    }

    @Override
    public void onPause() {
        // The camera is shared with other apps, so it is held only while this screen is resumed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Leaving by the device back key ends the first pass as the cancel button does. The ad
        // list may already have resumed by now, so this only stops it from reopening the camera
        // after that.
        if (isRemoving()) {
            DataStorage.isFirstEnter = false;
            DataStorage.currentCameraFrame = -1;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Utils.MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                openPreview(copyGalleryImage(data.getData()), true);
            } catch (IOException e) {
                Utils.log(e);
                showErrorMessage(R.string.general_error_message);
            }
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // The camera is missing or held by another app.
            Utils.log(e);
        }
        if (camera == null) {
            showErrorMessage(R.string.general_error_message);
        } else if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Utils.log(e);
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        // One shot at a time; the button comes back with the view after the preview.
        captureButton.setEnabled(false);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                File file = new File(getActivity().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    out.write(data);
                } catch (IOException e) {
                    Utils.log(e);
                    showErrorMessage(R.string.general_error_message);
                    captureButton.setEnabled(true);
                    camera.startPreview();
                    return;
                } finally {
                    IOUtils.closeQuietly(out);
                }
                openPreview(file.getAbsolutePath(), false);
            }
        });
    }

    /**
     * The picked image is copied to a file, since the preview reads a file path.
     */
    private String copyGalleryImage(Uri uri) throws IOException {
        File file = new File(getActivity().getCacheDir(), "gallery_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = getActivity().getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            IOUtils.copy(in, out);
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        return file.getAbsolutePath();
    }

    /**
     * gallery tells the preview to leave the file in place; a camera shot is deleted by the
     * preview unless it is saved.
     */
    private void openPreview(String path, boolean gallery) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(ImagePreviewFragment.URL, path);
        args.putInt(ImagePreviewFragment.POSITION, side);
        args.putBoolean(ImagePreviewFragment.GALLERY, gallery);
        args.putInt(ImagePreviewFragment.RECORD_ID, recordId);
        fragment.setArguments(args);
        startOtherFragment(fragment);
    }
}
