/*
 * A SurfaceView that takes its height from the resolved height spec and sets its width to about
 * 4:3 of that height.
 */
package com.calravo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraPreviewSurfaceView extends SurfaceView {

	public CameraPreviewSurfaceView(Context context) {
		super(context);
	}

	public CameraPreviewSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CameraPreviewSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The return value is discarded, so the width spec has no effect on the result.
		resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// For example, a resolved height of 600 gives a width of (int)(600 * 1.333) = 799.
		int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// width follows the height at a 4:3 ratio
		setMeasuredDimension((int)(height * 1.333), height);
	}
}
