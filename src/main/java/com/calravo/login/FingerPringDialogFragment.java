/*
 * Shows a title-less fingerprint prompt and reports each way it is closed to an optional listener
 * that the owner sets before showing it.
 */
package com.calravo.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calravo.R;

/**
 * Asks for a fingerprint while LoginFragment's FingerprintHandler listens. Closing it, by its
 * button or by cancelling the dialog, tells the close listener so the listening stops.
 */
public class FingerPringDialogFragment extends DialogFragment {

    public interface CloseListener {
        void onClose();
    }

    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets the framework choose the theme that suits the style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fingerprint, container, false);

        rootView.findViewById(R.id.fingerprint_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the dialog just closes.
                if (closeListener != null) {
                    closeListener.onClose();
                }
                // A dismiss() does not call onCancel, so the listener hears of this close only
                // once.
                dismiss();
            }
        });

        return rootView;
    }

    /**
     * Reached when the dialog is cancelled, for example by the back key, rather than by the close
     * button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
