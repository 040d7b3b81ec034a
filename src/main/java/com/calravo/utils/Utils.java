/*
 * Static helpers shared across the app: logging to logcat, appending exception traces to a per-day
 * file on external storage, checks for numbers and email addresses, date and price formatting, a
 * diagonal text watermark on bitmaps, building a Base64 AdsImage from a private app file, and
 * keyboard handling for EditText fields. The methods are independent of each other. Their only
 * shared state is read from CalraVoApplication: the language and the show-room flag. The Exception
 * and Throwable overloads of log feed writeLogToFile, so failures logged by isNumber, formatDouble
 * and createAdsImage end up in the day's file, while the String overloads only reach logcat.
 */
package com.calravo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.createAd.AdsImage;
import com.calravo.domain.network.response.WebResourcePath;
import com.calravo.myAds.ImageType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;

public class Utils {

    /**
     * Request codes for permission prompts; each has a distinct value so the results can be told
     * apart.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 2;
    public static final int MY_PERMISSIONS_REQUEST_FINGERPRINT = 3;
    public static final int MY_PERMISSIONS_REQUEST_CALL = 4;

    public static final String FRAGMENT_MESSAGE_ACTION = "com.calravo.CREATE_FRAGMENT";
    public static final String FRAGMENT = "create_fragment";
    public static final String FRAGMENT_DATA = "create_fragment_extra_data";

    public static final String CHANGE_LANGUAGE_ACTION = "com.calravo.CHANGE_LANGUAGE";

    /**
     * Debug-level logcat only; nothing reaches the log file, unlike the Exception and Throwable
     * overloads.
     */
    public static void log(String msg) {
        Log.d("CalraVo application", msg);
    }

    /**
     * Appends one timestamped line to a file named after today's date, e.g.
     * "CalraVoLogs/05-03-2024.txt". Any IOException is printed and swallowed, so logging never
     * throws to the caller.
     */
    private static void writeLogToFile(String data) {
        FileWriter fw = null;
        BufferedWriter bfr = null;
        try {
            // mkdir creates only the last directory level; any failure to write later surfaces as
            // an IOException and is swallowed below.
            String path = Environment.getExternalStorageDirectory() + "/CalraVoLogs/";
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdir();
            }

            // The date picks the file, so every call on the same day appends to the same file, and
            // the first write of a new day starts a new one.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date dt = Calendar.getInstance().getTime();
            String strDate = sdf.format(dt);
            String fileName = path + strDate + ".txt";

            File file = new File(fileName);

            // if file doesnt exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            dt = Calendar.getInstance().getTime();
            String strdatetime = timeFormat.format(dt);
            // Each entry is the time, then " =: ", then the message, for example 14:03:22 =: msg.
            String line =  strdatetime + " =: " + data + "\n";

            fw = new FileWriter(file, true); //the true will append the new data
            bfr = new BufferedWriter(fw);
            bfr.write(line);

            bfr.close();
            fw.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also runs after the explicit closes above; on the failure path it releases whichever
            // writer was opened.
            IOUtils.closeQuietly(bfr);
            IOUtils.closeQuietly(fw);
        }
    }

    /**
     * Renders the full stack trace into a string and appends it to the day's log file; a null
     * message is written as the word null before the trace.
     */
    public static void log(Exception e) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String msg = e.getMessage() + " ==stack : " + writer.toString();
        writeLogToFile(msg);
    }

    /**
     * Gives the same file output as the Exception overload, for Throwables that are not
     * Exceptions.
     */
    public static void log(Throwable e) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String msg = e.getMessage() + " ==stack : " + writer.toString();
        writeLogToFile(msg);
    }

    public static void log(String msg, Object... args) {
        // Each {} in msg takes the next argument.
        for (Object arg : args) {
            // quoteReplacement keeps $ and backslashes in an argument literal; extra arguments are
            // ignored and unmatched {} stay, e.g. log("a={} b={}", 1) gives a=1 b={}.
            msg = msg.replaceFirst("\\{\\}", Matcher.quoteReplacement(String.valueOf(arg)));
        }
        Log.d("CalraVo application", msg);
    }

    /**
     * Lower-cases the path and returns its String hashCode as decimal text, so paths that differ
     * only in case give the same id; the result can be negative.
     */
    public static String getBucketId(String path) {
            return String.valueOf(path.toLowerCase().hashCode());
    }

    /**
     * Returns the path column of the last row of an unsorted query over external images, or null
     * when the query has no rows.
     */
    public static String getLastCameraImage(Context context) {
        final String[] imageColumns = {MediaStore.Images.Media.DATA};
        String data = null;

        Cursor imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                null, null, null);

        if(imageCursor.moveToLast()){
            int dataColumn = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            data = imageCursor.getString(dataColumn);
        }
        imageCursor.close();

        return data;
    }

    /**
     * Uses the theme-aware overload from API 21 on, passing no theme, and the single-argument call
     * on older versions.
     */
    public static Drawable getDrawable(Resources resources, int value) {
        if (Build.VERSION.SDK_INT >= 21) {
            return resources.getDrawable(value, null);
        } else {
            return resources.getDrawable(value);
        }
    }

    /**
     * Reads epoch milliseconds between index 6 and the first '+', as in a string of the form
     * /Date(<millis>+<offset>)/, and formats them with sdf; the offset is ignored. Null, a missing
     * '+', too short a string or non-digit text all give an empty string.
     */
    public static String parseDate(String sDate, SimpleDateFormat sdf) {
        String formattedDate;

        try {

            String millis = sDate.substring(6, sDate.indexOf('+') );
            formattedDate = sdf.format(new Date(Long.parseLong(millis)));

        } catch (Exception e) {
            Log.e("CalraVo application", "Parsing date error");
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Only null and the zero-length string count; whitespace such as " " is not empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || "".equals(value);
    }

    /**
     * True when the text parses as a long, so 12345678901 is true while 1.5 and 12a are false;
     * each rejected non-empty value also writes its exception to the log file.
     */
    public static boolean isNumber(String value) {
        boolean isNumber = false;
        if (!Utils.isNullOrEmpty(value)) {
            try {
                Long.parseLong(value);
                isNumber = true;
            } catch (NumberFormatException e) {
                Utils.log(e);
            }
        }
        return isNumber;
    }

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static boolean isValidEmail(String emailStr) {
        boolean isValid;
        if (Utils.isNullOrEmpty(emailStr)) {
            isValid = false;
        } else {
            Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
            // find acts as a full match here because the pattern is anchored with ^ and $.
            isValid = matcher.find();
        }
        return isValid;
    }

    /**
     * Returns a new w by h bitmap with src drawn at the origin (cropped if larger) and the
     * watermark drawn once in bold white at alpha 102 of 255, centred and turned along the
     * bottom-left to top-right diagonal.
     */
    public static Bitmap mark(Bitmap src, int w, int h, String watermark, int textSize) {
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(102);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        Rect bounds = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), bounds);

        // Adding the text height to h and halving centres the text vertically around its baseline.
        int textHeight = bounds.height();
        double hypotenuse = Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));
        double top = h;

        // asin(h / diagonal) is the diagonal's angle, converted to degrees and negated so the text
        // rises to the right; a square with w = h gives -45.
        float rotation = (float) ((Math.asin(top / hypotenuse)/Math.PI * 180)*-1);

        // The rotation pivots on the bitmap's centre and is undone by restore once the text is
        // drawn.
        canvas.save();
        canvas.rotate(rotation, w/2, h/2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        canvas.drawText(watermark, w / 2, (h + textHeight) / 2, paint);

        canvas.restore();
        return result;
    }

    public static String getPath(WebResourcePath path) {
        // Only the exact code EN picks the English link; any other language value falls back to
        // the Arabic link.
        if (CalraVoApplication.language.equals("EN")) {
            return path.getLinkEN();
        } else {
            return path.getLinkAR();
        }
    }

    /**
     * Null gives 0 and an Integer is unboxed; anything else is parsed from its string form, so a
     * Long 7 gives 7, while 7.5 or text throws NumberFormatException to the caller.
     */
    public static int getInt(Object obj) {
        int value = 0;
        if (obj != null) {
            if (obj instanceof Integer) {
                value = (Integer) obj;
            } else {
                value = Integer.parseInt(String.valueOf(obj));
            }
        }
        return value;
    }

    /**
     * Commas are stripped before parsing, so 1,250.5 becomes 1250.5 and is shown through format;
     * unparseable text shows the not-available string, and null or empty input is set unchanged.
     */
    public static void formatDouble(String strPrice, TextView tvPriceText, DecimalFormat format) {
        if (!"".equals(strPrice) && strPrice != null) {
            String val = strPrice.replaceAll(",", "");
            try {
                double d = Double.parseDouble(val);
                tvPriceText.setText(format.format(d));
            } catch (NumberFormatException nfe) {
                Utils.log(nfe);
                nfe.printStackTrace();
                tvPriceText.setText(R.string.not_available); // can't parse
            }
        } else {
            tvPriceText.setText(strPrice);
        }
    }

    /**
     * Reads the named file from the activity's private storage, Base64-encodes its bytes, and
     * fills the AdsImage with the name, record id, temp path, time code and show-room flag.
     */
    public static AdsImage createAdsImage(String image, String imageName, Integer recId,
                                          ImageType type, Activity activity, String tempPath, String timeCode) {
        AdsImage adsImage = new AdsImage();
        ByteArrayOutputStream os = null;
        FileInputStream inputStream = null;
        try {
            inputStream = activity.openFileInput(image);
            os = new ByteArrayOutputStream();
            IOUtils.copy(inputStream, os);

            // Base64.DEFAULT wraps the encoded text with line breaks.
            adsImage.setImage(Base64.encodeToString(os.toByteArray(), Base64.DEFAULT));
            // The name gets a size suffix: img becomes imgL for Large and imgt for Thumbnail, and
            // stays img for Normal.
            switch (type) {
                case Large:
                    adsImage.setImageName(imageName + "L");
                    break;
                case Thumbnail:
                    adsImage.setImageName(imageName + "t");
                    break;
                case Normal:
                    adsImage.setImageName(imageName);
                    break;
            }
            adsImage.setRecID(recId);
            adsImage.setTempFolderPath(tempPath);
            adsImage.setTimeCode(timeCode);
            // Read from the application object at build time, so the flag reflects the user at the
            // moment of the call.
            adsImage.setIsShowRoomAd(CalraVoApplication.getAplication().isShowRoomUser());
        } catch (Exception e) {
            // On any failure the error is logged and no image is returned. The finally block
            // still closes both streams.
            log(e);
            return null;
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(os);
        }
        return adsImage;
    }

    /**
     * When the model already begins with the manufacturer (case-sensitive), only the model is
     * used, so abc with abc X1 and abc with X1 both give Abc X1.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as is; null or empty input gives an
     * empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * The keyboard shows a Done action without the full-screen extract editor, and both Done and
     * Back take focus away from the field.
     */
    public static void setEditTextProperties(final EditText field) {
        field.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_ACTION_DONE);
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Focus is cleared and the keyboard hidden together; returning true consumes
                    // the Done action.
                    field.clearFocus();
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        field.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the Back key's down event is consumed; the up event and all other keys
                // return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    field.clearFocus();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Numeric language codes, separate from the language string that getPath tests.
     */
    public final static int ARABIC = 1;
    public final static int ENGLISH = 2;
}
