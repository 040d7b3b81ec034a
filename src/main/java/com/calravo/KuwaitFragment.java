/*
 * Base fragment for screens hosted by ContentHolderActivity. onAttach stores the host, and the
 * helpers then delegate to it for the progress dialog, the two spice managers, the bottom menu,
 * the top banner and the analytics link page. It also shows OK-only alert dialogs and sets the
 * soft keyboard state to hidden on resume when no text input is active. It swaps or stacks
 * fragments in the shared content frame with language-aware slide animations. Finally, it plays a
 * self-dismissing fading OK image that reports its end through FadeOkEndListener; a host activity
 * that is not a ContentHolderActivity fails the cast in onAttach.
 */
package com.calravo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.calravo.utils.AlertDialog;
import com.calravo.utils.ProgressAnimatedDialog;
import com.calravo.utils.Utils;
import com.octo.android.robospice.SpiceManager;

public class KuwaitFragment extends Fragment {

    /**
     * Called once the fade started by showFadeOkImage finishes, just before the dialog is
     * dismissed.
     */
    public interface FadeOkEndListener {
        void onEnd();
    }

    /**
     * Set in onAttach; the delegating getters below dereference it directly, so they may only be
     * called after the fragment has been attached.
     */
    protected ContentHolderActivity contentHolderActivity;

    public synchronized ProgressAnimatedDialog getDialog() {
        return contentHolderActivity.getProgressAnimatedDialog();
    }

    public synchronized SpiceManager getSpiceManager() {
        return contentHolderActivity.getSpiceManager();
    }

    public synchronized SpiceManager getSyncSpiceManager() {
        return contentHolderActivity.getSyncSpiceManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contentHolderActivity = (ContentHolderActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after attachment. If the input method is not accepting text, the window's soft
        // input state is set to hidden so the keyboard stays down for this screen; if a field is
        // taking input, the keyboard is left alone.
        if (contentHolderActivity != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                Utils.log("Software Keyboard was shown");
            } else {
                contentHolderActivity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                Utils.log("Software Keyboard was not shown");
            }
        }
    }

    @Override
    public Context getContext() {
        // Prefers the stored host so that dialogs built from this context use the activity.
        // Otherwise it falls back to the framework context, which is null when the fragment is not
        // attached.
        if (contentHolderActivity != null) {
            return contentHolderActivity;
        }
        return super.getContext();
    }

    /**
     * The overloads differ only in taking a string or a string resource and in the optional OK
     * listener. The ones without a listener install a handler that does nothing, so tapping OK
     * triggers no extra action.
     */
    public void showErrorMessage(String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.modal_title).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    public void showErrorMessage(String message, DialogInterface.OnClickListener okClickListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.modal_title).setMessage(message)
                .setPositiveButton(R.string.ok, okClickListener).show();
    }

    public void showErrorMessage(int message) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.modal_title).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * Reads the host from getActivity on each call rather than from the stored field, so it
     * returns null when detached.
     */
    public ContentHolderActivity getContentHolderActivity() {
        return (ContentHolderActivity) getActivity();
    }

    public void showErrorMessage(int message, DialogInterface.OnClickListener okClickListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.modal_title).setMessage(message)
                .setPositiveButton(R.string.ok, okClickListener).show();
    }

    /**
     * Requires an attached fragment, because the cast uses getActivity directly.
     */
    public void showBottomMenu() {
        ((ContentHolderActivity) getActivity()).getBottomFrame().setVisibility(View.VISIBLE);
    }

    public void hideBottomMenu() {
        ((ContentHolderActivity) getActivity()).getBottomFrame().setVisibility(View.GONE);
    }

    protected void hideTopBanner() {
        // The banner is optional on the host, so it is checked for null before its visibility
        // changes.
        if(((ContentHolderActivity) getActivity()).getTopBanner()!=null)
        ((ContentHolderActivity) getActivity()).getTopBanner().setVisibility(View.GONE);
    }

    protected void showTopBanner() {
        if(((ContentHolderActivity) getActivity()).getTopBanner()!=null)
        ((ContentHolderActivity) getActivity()).getTopBanner().setVisibility(View.VISIBLE);
    }

    protected void startOtherFragment(Fragment fragment) {
        startOtherFragment(fragment, true);
    }

    /**
     * Replaces whatever is in the content frame, so the old fragment's view is destroyed. With
     * addBackStack the entry is named after the new fragment's class, letting Back restore the
     * previous screen with the pop animations. commitAllowingStateLoss commits even after the host
     * has saved its state, at the cost that this change can be lost if the activity is recreated
     * from that state.
     */
    protected void startOtherFragment(Fragment fragment, boolean addBackStack) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                CalraVoApplication.getEnterAnimation(),
                CalraVoApplication.getExitAnimation(),
                CalraVoApplication.getPopEnterAnimation(),
                CalraVoApplication.getPopExitAnimation());
        transaction.replace(R.id.contentFrame, fragment);
        if(addBackStack)
            transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as the replace above, but it always adds a back stack entry under the caller's tag, so
     * callers can pop back to that entry by name.
     */
    protected void startOtherFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                CalraVoApplication.getEnterAnimation(),
                CalraVoApplication.getExitAnimation(),
                CalraVoApplication.getPopEnterAnimation(),
                CalraVoApplication.getPopExitAnimation());
        transaction.replace(R.id.contentFrame, fragment);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment on top instead of replacing, so the previous fragment stays in the frame
     * underneath. The entry always goes on the back stack, so Back removes the added fragment.
     */
    protected void addtOtherFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                CalraVoApplication.getEnterAnimation(),
                CalraVoApplication.getExitAnimation(),
                CalraVoApplication.getPopEnterAnimation(),
                CalraVoApplication.getPopExitAnimation());
        transaction.add(R.id.contentFrame, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    protected void loadGoogleAnalyticLinkPage() {
        ((ContentHolderActivity) getActivity()).loadGoogleAnalyticLinkPage();
    }

    /**
     * The dialog is not cancelable, transparent and undimmed, so only the OK image shows and the
     * user cannot close it early. When the dialog appears, the image fades from alpha 1 to 0 over
     * 2000 ms; at the end the listener runs first and then the dialog is dismissed. If building or
     * showing the dialog throws, the error is only logged and the listener is never called.
     */
    protected void showFadeOkImage(final FadeOkEndListener fadeOkEndListener) {
        try {
            final Dialog dialog = new Dialog(getContext());
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Must run before setContentView below, because requesting a window feature after
            // content has been added throws.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setDimAmount(0);
            dialog.setContentView(R.layout.ok_confirmation);
            final ImageView okImage = (ImageView) dialog.findViewById(R.id.ok_image);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(okImage, "alpha", 1f, 0f);
                    fadeAnim.setDuration(2000);
                    AnimatorSet mAnimationSet = new AnimatorSet();
                    mAnimationSet.play(fadeAnim);
                    mAnimationSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if(fadeOkEndListener!=null)
                                fadeOkEndListener.onEnd();
                            // Dismissing can throw IllegalArgumentException when the dialog's
                            // window is no longer attached, for instance after the host activity
                            // has gone; that case is logged and ignored.
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                Utils.log("Dialog excepton!");
                            }
                        }
                    });
                    mAnimationSet.start();
                }
            });

            dialog.show();
        } catch (Exception e) {
            Utils.log("Dialog excepton!");
        }
    }
}
