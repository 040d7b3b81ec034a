/*
 * Exercises the ad photo screens with the app's camera. DeviceCamera takes the place of
 * Robolectric's camera, so each capture hands the JPEG set in its static photo field to the app's
 * picture callback, and jpeg builds those shots at chosen sizes. The helpers newAd, camera, shoot
 * and shootAll step from my ads through the camera, the preview and save for the sides in SIDES.
 * AdFormTest reuses these helpers along with fetch. The tests cover the crop and the saved sizes,
 * the refusal of a portrait shot, replacing a downloaded photo after a failed upload, and marking
 * an online ad sold and unsold.
 */
package com.calravo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calravo.myAds.CameraFragment;
import com.calravo.myAds.CarInfoFragment;
import com.calravo.myAds.ImagePreviewFragment;
import com.calravo.myAds.MyAdsFragment;
import com.calravo.myAds.NewAdListFragment;
import com.calravo.stubs.server.AccountCalls;
import com.calravo.stubs.server.AdsCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.calravo.CarsForSaleTest.rows;
import static com.calravo.LoginTest.VERIFIED;
import static com.calravo.LoginTest.click;
import static com.calravo.LoginTest.message;
import static com.calravo.LoginTest.shown;
import static com.calravo.LoginTest.text;
import static com.calravo.MyAdsTest.myAds;
import static com.calravo.MyAdsTest.row;
import static com.calravo.MyAdsTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J30 ad photos: the six sides shot with the device's camera (played by DeviceCamera), previewed, saved and
 * uploaded to the stand-in; an existing ad's photos downloaded from its image URLs; sold / unsold.
 */
@RunWith(BackendRunner.class)
@Config(shadows = AdPhotosTest.DeviceCamera.class)
public class AdPhotosTest {

    /**
     * The camera titles in shooting order. An index here is the side index that camera, shoot and
     * shootAll take, so 0 is the front.
     */
    static final int[] SIDES = {R.string.front_pic, R.string.side_picture_1, R.string.side_picture_2,
            R.string.inside_picture_1, R.string.inside_picture_2, R.string.rear_picture};

    /** The device's camera: its shot is the JPEG in photo (Robolectric's own camera gives an empty one). */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instance. shoot writes the next shot here
         * just before tapping capture.
         */
        static byte[] photo;
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called, synchronously, with the chosen bytes. The shutter
            // and raw callbacks are ignored.
            jpeg.onPictureTaken(photo, camera);
        }
    }

    @After
    public void reset() {
        AdsCalls.reset();
        AccountCalls.reset();
        // Turns upload failure off, in case a test stopped before it could set failure back
        // itself.
        BackendRunner.BACKEND.failing("UploadFile", false);
    }

    @Test
    public void theSixSidesAreShotCroppedSavedInThreeSizesAndUploadedThenNextOpensTheForm() throws Exception {
        ContentHolderActivity screen = newAd();
        // A 1600 x 1200 shot is landscape, so the preview offers save.
        shoot(screen, 0, jpeg(1600, 1200));
        Bitmap preview = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_preview)).getDrawable()).getBitmap();
        assertEquals("648x480", preview.getWidth() + "x" + preview.getHeight());
        // cropped to the 648:480 of the saved photo: the middle 1600 x 1185 of the shot
        assertTrue(shadowOf(preview).getDescription(), shadowOf(preview).getDescription().contains("taken from Rect(0, 7 - 1600, 1192)"));
        click(screen, R.id.save_button);
        // The front was saved just above, so shootAll starts at side 1 and shoots sides 1 to 5.
        shootAll(screen, 1);
        // Three saved files, one of each size, are read back and checked: 648 x 480, 1024 x 768
        // and 100 x 75.
        for (String[] file : new String[][] {{"front.jpg", "648x480"}, {"rearL.jpg", "1024x768"}, {"inside1T.jpg", "100x75"}}) {
            BufferedImage saved = ImageIO.read(new File(screen.getFilesDir(), file[0]));
            assertEquals(file[0], file[1], saved.getWidth() + "x" + saved.getHeight());
        }
        // the stand-in serves each uploaded photo from the temporary folder it answered
        String uploaded = BackendRunner.BACKEND.baseUrl() + "img/ads/" + CalraVoApplication.getTempFolderPath() + "/B.jpg";
        // The served bytes equal side1.jpg on the device, so the upload sends the saved file
        // unchanged.
        assertArrayEquals(Files.readAllBytes(new File(screen.getFilesDir(), "side1.jpg").toPath()), fetch(uploaded));

        // All six sides are saved by now, so next opens the form.
        click(screen, R.id.next_button);
        Steps.waitFor("the ad form", () -> shown(screen) instanceof CarInfoFragment);
    }

    @Test
    public void aPortraitShotIsRefusedAndNextNeedsAllSixSides() throws Exception {
        ContentHolderActivity screen = newAd();
        // 1200 x 1600 is taller than it is wide. The preview shows the wrong-image notice and
        // hides save.
        shoot(screen, 0, jpeg(1200, 1600));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wrong_image).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.save_button).getVisibility());
        click(screen, R.id.retake_button);
        camera(screen, 0);
        // Cancelling leaves the front without a photo, so next must be refused with the
        // select_all_imgs message.
        click(screen, R.id.camera_cancel);
        Steps.waitFor("the six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
        click(screen, R.id.next_button);
        message(screen, R.string.select_all_imgs);
        assertTrue(shown(screen) instanceof NewAdListFragment);
    }

    @Test
    public void anExistingAdsPhotoIsDownloadedFromItsUrlAndReplaced() throws Exception {
        ContentHolderActivity screen = myAds(VERIFIED);
        ListView list = (ListView) screen.findViewById(R.id.car_list);
        tab(screen, R.id.button_two);
        Steps.waitFor("the pending ads", () -> rows(list).size() == 2);
        // Row 1 is an existing ad. Its photos are downloaded from the image URLs the backend
        // lists.
        row(list, 1).findViewById(R.id.edit).performClick();
        Steps.waitFor("the ad's six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
        assertEquals(screen.getString(R.string.pending), text(screen, R.id.page_title));
        // The downloaded front photo is 64 pixels wide. A width of 648 after the second save later
        // in this test shows that it was replaced by the new crop.
        assertEquals(64, preview(screen, R.id.front_image).getIntrinsicWidth());

        click(screen, R.id.retake_button);
        shoot(screen, 0, jpeg(1600, 1200));
        BackendRunner.BACKEND.failing("UploadFile", true); // the upload fails at first, and the user saves again
        click(screen, R.id.save_button);
        // The failed upload shows the general error and leaves the preview open, so save can be
        // tapped again.
        message(screen, R.string.general_error_message);
        BackendRunner.BACKEND.failing("UploadFile", false);
        click(screen, R.id.save_button);
        Steps.waitFor("the six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
        assertEquals(648, preview(screen, R.id.front_image).getIntrinsicWidth());
    }

    @Test
    public void anOnlineAdIsMarkedSoldAndUnsold() throws Exception {
        // approve makes record 2001 an online ad, so the online tab (button_one) shows that one
        // row.
        AdsCalls.approve(2001);
        ContentHolderActivity screen = myAds(VERIFIED);
        ListView list = (ListView) screen.findViewById(R.id.car_list);
        // Two rounds. The first finds the ad unsold and labelled mark as sold; the second finds it
        // sold and labelled mark as unsold. Together they show that each tap flips the state.
        for (int label : new int[] {R.string.c_mark_as_sold, R.string.mark_as_unsold}) {
            tab(screen, R.id.button_one);
            Steps.waitFor("the online ad", () -> rows(list).size() == 1);
            boolean sold = rows(list).get(0).getIsSOLD();
            // The row's sold badge is visible exactly when getIsSOLD is true.
            assertEquals(sold ? View.VISIBLE : View.GONE, row(list, 0).findViewById(R.id.sold).getVisibility());
            row(list, 0).findViewById(R.id.edit).performClick();
            Steps.waitFor("the ad's six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
            assertEquals(screen.getString(label), text(screen, R.id.mark_as_sold));
            click(screen, R.id.mark_as_sold);
            Steps.waitFor("my ads", () -> shown(screen) instanceof MyAdsFragment && shown(screen).isResumed());
            // The list can still show the old state when my ads resumes, so the wait also requires
            // getIsSOLD to have flipped.
            Steps.waitFor("the ad marked", () -> rows(list).size() == 1 && rows(list).get(0).getIsSOLD() != sold);
        }
    }

    /** Signed in, my ads' add button: the camera opens on the front side. */
    static ContentHolderActivity newAd() throws Exception {
        ContentHolderActivity screen = myAds(VERIFIED);
        click(screen, R.id.add_button);
        camera(screen, 0);
        return screen;
    }

    /** The first pass over a new ad: each side shot and saved, the camera moving on, back to the six sides. */
    static void shootAll(ContentHolderActivity screen, int from) throws Exception {
        for (int side = from; side < SIDES.length; side++) {
            // Each shot is 100 pixels wider than the one before: 1600 x 1200 for side 0 up to 2100
            // x 1200 for side 5. Every shot is therefore landscape, and the shots differ from one
            // another.
            shoot(screen, side, jpeg(1600 + side * 100, 1200));
            click(screen, R.id.save_button);
        }
        Steps.waitFor("the six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
    }

    /** Waits for the camera on this side. */
    static void camera(ContentHolderActivity screen, int side) throws Exception {
        // Being resumed is not enough; the camera title must also name this side, since the same
        // camera screen moves from one side to the next.
        Steps.waitFor("the camera on side " + side, () -> shown(screen) instanceof CameraFragment && shown(screen).isResumed()
                && screen.getString(SIDES[side]).equals(text(screen, R.id.camera_title)));
    }

    /** The camera on this side takes the photo, and its preview opens. */
    static void shoot(ContentHolderActivity screen, int side, byte[] photo) throws Exception {
        camera(screen, side);
        // Set before capture, so DeviceCamera hands this shot to the app.
        DeviceCamera.photo = photo;
        click(screen, R.id.capture_button);
        Steps.waitFor("the preview", () -> shown(screen) instanceof ImagePreviewFragment && shown(screen).isResumed());
    }

    /** Taps the side's photo on the six sides and returns the preview's image once it is downloaded. */
    private static BitmapDrawable preview(ContentHolderActivity screen, int side) throws Exception {
        click(screen, side);
        Steps.waitFor("the preview", () -> shown(screen) instanceof ImagePreviewFragment && shown(screen).isResumed());
        // A photo opened from the six sides shows no save button, unlike a fresh shot.
        assertEquals(View.GONE, screen.findViewById(R.id.save_button).getVisibility());
        return (BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_preview)).getDrawable();
    }

    /** A photo as the device's camera writes it: a JPEG of this size. */
    static byte[] jpeg(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Pixels left of width / 2 get one colour and the rest get the other. For a 1600-wide shot
        // the split is at column 800.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, x < width / 2 ? 0x3366cc : 0xcc6633);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /**
     * Reads the whole body at the URL into bytes. Try-with-resources closes the stream even if the
     * read throws.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return org.apache.commons.io.IOUtils.toByteArray(in);
        }
    }
}
