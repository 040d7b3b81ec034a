package com.calravo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calravo.R;

/**
 * A RadioGroup drawn as a segmented control: its visible RadioButtons get a first, middle or
 * last segment background by their place in the row.
 */
public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        changeButtonsImages();
    }

    /**
     * Gives the visible RadioButtons their segment backgrounds again. Call it after a button was
     * removed or hidden, so the new last button gets the closing segment.
     */
    public void changeButtonsImages() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton && child.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton && child.getVisibility() == View.VISIBLE) {
                if (count == 1) {
                    child.setBackgroundResource(R.drawable.segment_middle);
                } else if (index == 0) {
                    child.setBackgroundResource(R.drawable.segment_first);
                } else if (index == count - 1) {
                    child.setBackgroundResource(R.drawable.segment_last);
                } else {
                    child.setBackgroundResource(R.drawable.segment_middle);
                }
                index++;
            }
        }
    }
}
