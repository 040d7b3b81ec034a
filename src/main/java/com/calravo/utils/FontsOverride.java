package com.calravo.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Swaps the app's bundled fonts in for the framework's default typefaces, so every view that
 * uses a default typeface draws with them.
 */
public final class FontsOverride {

    private FontsOverride() {
    }

    /**
     * Loads the font at assetPath from the app's assets and stores it in the static Typeface field
     * named staticTypefaceField (for example "DEFAULT" or "SANS_SERIF"). A field that cannot be
     * found or written is logged and left as it was.
     */
    public static void setDefaultFont(Context context, String staticTypefaceField, String assetPath) {
        replaceFont(staticTypefaceField, Typeface.createFromAsset(context.getAssets(), assetPath));
    }

    private static void replaceFont(String staticTypefaceField, Typeface newTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceField);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Utils.log(e);
        }
    }
}
