/*
 * A LinearLayout that forces an exact size on itself from one measured dimension, treating the
 * other axis as six equal slots separated by margins, with each slot about 4:3. Children are then
 * measured inside that fixed size.
 */
package com.calravo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calravo.R;

public class FixedAspectRatioLinearLayout extends LinearLayout {

    private Context context;

    public FixedAspectRatioLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FixedAspectRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FixedAspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = 0;
        int originalHeight = 0;
        int finalWidth = 0;
        int finalHeight = 0;
        if (getOrientation() == LinearLayout.VERTICAL) {
            originalHeight = MeasureSpec.getSize(heightMeasureSpec);
            int margin = (int) context.getResources().getDimension(R.dimen.thumbnail_top_margin);
            // Integer division happens before the 4:3 factor. For example, height 650 and margin
            // 10 give (650 - 50) / 6 = 100, so the width is 133.
            finalWidth = (int) ((originalHeight - (margin * 5)) / 6 * 1.333333);
            finalHeight = originalHeight;
        } else {
            originalWidth = MeasureSpec.getSize(widthMeasureSpec);
            int margin = (int) context.getResources().getDimension(R.dimen.thumbnail_top_margin);
            finalWidth = originalWidth;
            // For example, width 860 and margin 10 give (860 - 80) / 6 = 130, so the height is
            // (int)173.33 = 173.
            finalHeight = (int) ((originalWidth - (margin * 8)) / 6 * 1.333333);
        }
        // EXACTLY specs replace whatever modes the parent passed in, so the layout always takes
        // these computed sizes.
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }

}
