/*
 * Builds and shows a custom Dialog from settings that a fluent Builder collects. The Builder only
 * records the title, message, button labels and listeners. show() passes the Builder to the
 * AlertDialog constructor, which inflates the layout, fills the views and shows the dialog at
 * once. A resource id of 0 means "not set": a zero title hides the title view, and zero button
 * labels leave either the layout's text or a fallback label. A button with a listener calls it
 * with a null DialogInterface and that button's view id, then dismisses the dialog.
 */
package com.calravo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calravo.R;

public class AlertDialog {

	public static class Builder {
		protected int title;
		protected Context context;
		protected String message;
		protected int positiveText;
		protected int negativeText;
		protected DialogInterface.OnClickListener positiveListener;
		protected DialogInterface.OnClickListener negativeListener;
		protected DialogInterface.OnDismissListener dismissListener;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setTitle(int text) {
			title = text;
			return this;
		}
		
		public Builder setMessage(int message) {
			// The resource is resolved here, so the stored message is always a String, whichever
			// overload was used.
			this.message = context.getResources().getString(message);
			return this;
		}
		
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		public Builder setPositiveButton(int message, DialogInterface.OnClickListener listener) {
			positiveText = message;
			positiveListener = listener;
			
			return this;
		}
		
		public Builder setNegativeButton(int message, DialogInterface.OnClickListener listener) {
			negativeText = message;
			negativeListener = listener;
			
			return this;
		}
		
		public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
			this.dismissListener = dismissListener;
			return this;
		}
		
		/**
		 * The dialog is shown as part of construction, and the returned object keeps no reference
		 * to it, so it cannot be closed through this return value.
		 */
		public AlertDialog show() {
			return new AlertDialog(context, this);
		}
	}
	
	/**
	 * Builds an instance that creates and shows nothing.
	 */
	public AlertDialog() {}
	
	public AlertDialog(Context context, final Builder builder) {
		
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.kuwait_alert_dialog);
		
		TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
		if(builder.title != 0) {
			dialogTitle.setText(builder.title);
		}
		else {
			dialogTitle.setVisibility(View.GONE);
		}
		
		if(builder.dismissListener != null) {
			dialog.setOnDismissListener(builder.dismissListener);
		}
		
		TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_text);
		dialogText.setText(builder.message);
		
		TextView dialogButtonYes = (TextView) dialog.findViewById(R.id.dialogButtonYes);
		// A positiveText of 0 keeps the layout's own label.
		if(builder.positiveText != 0) {
			dialogButtonYes.setText(builder.positiveText);
		}
		if(builder.positiveListener != null) {
			dialogButtonYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Listeners get null as their DialogInterface argument, so they must rely only
					// on the id passed in the second argument.
					builder.positiveListener.onClick(null, R.id.dialogButtonYes);
					dialog.dismiss();
				}
			});	
		}
		else {
			// With no positive listener, the label becomes the OK string even if positiveText was
			// set, and the button only closes the dialog.
			dialogButtonYes.setText(R.string.ok);
			dialogButtonYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});	
		}
		TextView dialogButtonNo = (TextView) dialog.findViewById(R.id.dialogButtonNo);
		if(builder.negativeText != 0) {
			dialogButtonNo.setText(builder.negativeText);
		}
		if(builder.negativeListener != null) {
			dialogButtonNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					builder.negativeListener.onClick(null, R.id.dialogButtonNo);
					dialog.dismiss();
				}
			});	
		}
		else {
			// A negative label without a listener is replaced by the "no" string, and the button
			// only dismisses.
			if(builder.negativeText != 0) {
				dialogButtonNo.setText(R.string.no);
				dialogButtonNo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});	
			}
			else {
				// With neither a negative label nor a negative listener, the No button is hidden.
				// A positive listener also has its button relabelled OK. For example,
				// setPositiveButton(someLabel, listener) used alone shows a single button reading
				// OK.
				if(builder.positiveListener != null) {
					dialogButtonNo.setVisibility(View.GONE);
					dialogButtonYes.setText(R.string.ok);
					dialogButtonYes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							builder.positiveListener.onClick(null, R.id.dialogButtonYes);
							dialog.dismiss();
						}
					});	
				}
				else {
					dialogButtonNo.setVisibility(View.GONE);					
				}
			}
		}
		
		dialog.show();		
	}
}
