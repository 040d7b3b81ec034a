/*
 * A full-width, non-cancelable, undimmed loading dialog with a frame animation and a label, shared
 * by overlapping requests. Each show call adds an entry to a queue, and each dismiss removes one.
 * The dialog closes only when the queue is empty. An entry holds either a string resource id or
 * NO_MESSAGE, which stands for the default loading text.
 */
package com.calravo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.R;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;

public class ProgressAnimatedDialog {

    /**
     * add appends at the tail and pop removes from the head, so dismiss drops the oldest entry
     * while the label follows the newest one.
     */
    private ArrayDeque<Integer> pendingRequests = new ArrayDeque<Integer>();
    private final Dialog dialog;
    /**
     * A real text id equal to -1 would be treated as "no message" and would show the default
     * label.
     */
    private int NO_MESSAGE = -1;
    private final TextView progressMsg;
    private final String originalMsg;

    public ProgressAnimatedDialog(Context context) {

        dialog = new Dialog(context);

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The feature must be requested before setContentView, as Android requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setDimAmount(0.0f);
        dialog.setContentView(R.layout.loading);
        originalMsg = context.getString(R.string.loading);
        progressMsg = ((TextView) dialog.findViewById(R.id.progress_msg));
        progressMsg.setText(originalMsg);
        ImageView progressSpinner = (ImageView) dialog.findViewById(R.id.progressSpinner);
        progressSpinner.setBackgroundResource(R.anim.progres);
        // The cast holds only as long as R.anim.progres stays an animation-list drawable.
        final AnimationDrawable progressAnimation = (AnimationDrawable) progressSpinner.getBackground();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The animation is started only once the dialog is on screen.
                progressAnimation.start();
            }
        });
    }

    public void show() {

        pendingRequests.add(NO_MESSAGE);

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * No entry is added here, so the next dismiss with an empty queue closes the dialog at once.
     */
    public void showWithoutPending() {

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The label changes at once, even while other requests are pending. For example, show(A),
     * show(B), then dismiss() leaves B shown; a second dismiss() closes the dialog.
     */
    public void show(int text) {

        pendingRequests.add(text);
        progressMsg.setText(text);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        int state = NO_MESSAGE;

        // The finished entry is removed and the label follows the newest entry still pending. On
        // an empty queue pop or getLast throws, state stays NO_MESSAGE, and once none remain the
        // dialog is dismissed, so extra dismiss() calls are harmless.
        try {
            pendingRequests.pop();
            state = pendingRequests.getLast();
        } catch (NoSuchElementException e) {
        }

        if (state == NO_MESSAGE) {
            progressMsg.setText(originalMsg);
        } else {
            progressMsg.setText(state);
        }

        if (pendingRequests.size() <= 0) {
            progressMsg.setText(originalMsg);
            dialog.dismiss();
        }
    }

    /**
     * Closes at once, resets the label and drops every pending entry.
     */
    public void dismissImmidietly() {

        // After clearing, any further dismiss calls find an empty queue and only reset the label
        // and dismiss again.
        pendingRequests.clear();
        progressMsg.setText(originalMsg);
        dialog.dismiss();
    }
}
