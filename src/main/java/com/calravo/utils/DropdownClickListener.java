/*
 * A click listener that opens a WheelDialog picker over a list of FormModel items and reports the
 * chosen item. Every shorter constructor calls the eight-argument one, with isSort and useOnlyId
 * defaulting to false and the icon listeners to null. That constructor builds and configures the
 * dialog once and wires its cancel and select buttons. onClick then only shows it. Select passes
 * the item at the dialog's selected index, together with isSortAsc(), to ValueSelectedListener and
 * then dismisses.
 */
package com.calravo.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.calravo.R;
import com.calravo.domain.network.response.FormModel;

import java.util.List;

public class DropdownClickListener<T extends FormModel> implements View.OnClickListener {
	/**
	 * Called from onClick just before the picker opens.
	 */
	public interface IconClickListener {
		void onIconClick();
	}

	/**
	 * Called when the dialog's cancel button is pressed, before the dialog is dismissed.
	 */
	public interface IconCancelClickListener {
		void onIconClick();
	}

	private WheelDialog<T> dialog;
	private ValueSelectedListener valueSelectedListener;
	private IconClickListener iconClickListener;
	private IconCancelClickListener iconCancelClickListener;
	/**
	 * Must stay the same list the dialog shows, because the select handler indexes this list with
	 * the dialog's selected index.
	 */
	private List<T> items;

	public DropdownClickListener(Context context, int title, List<T> items, ValueSelectedListener valueSelectedListener) {
		this(context, title, items, false, valueSelectedListener);
	}

	public DropdownClickListener(Context context, int title, List<T> items, boolean isSort,
                                 ValueSelectedListener valueSelectedListener){
		this(context, title, items,  isSort,  valueSelectedListener, false);
	}

	public DropdownClickListener(Context context, int title, List<T> items, boolean isSort,
								 ValueSelectedListener valueSelectedListener, IconClickListener iconClickListener,
								 IconCancelClickListener iconCancelClickListener){
		this(context, title, items,  isSort, valueSelectedListener, false, iconClickListener, iconCancelClickListener);
	}

	public DropdownClickListener(Context context, int title, List<T> items, ValueSelectedListener valueSelectedListener, boolean useOnlyId) {
		this(context, title, items, false, valueSelectedListener, useOnlyId);
	}

	public DropdownClickListener(Context context, int title, List<T> items, boolean isSort, ValueSelectedListener valueSelectedListener, boolean useOnlyId){
		this(context, title, items, isSort, valueSelectedListener, useOnlyId, null, null);
	}

    public DropdownClickListener(Context context, int title, List<T> items, boolean isSort, ValueSelectedListener valueSelectedListener, boolean useOnlyId,
                                 IconClickListener iconClickListener, IconCancelClickListener iconCancelClickListener) {

		this.valueSelectedListener = valueSelectedListener;

		dialog = new WheelDialog<T>(context);
		// Android requires window features to be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_wheel);
		dialog.setItems(items);
		dialog.setTitle(title);
		dialog.setSortDialog(isSort);
		dialog.setUseOnlyId(useOnlyId);
		this.items = items;
		this.iconClickListener = iconClickListener;
		this.iconCancelClickListener = iconCancelClickListener;

		dialog.findViewById(R.id.dialg_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is read at click time, so a listener given later through
				// setIconCancelClickListener is used.
				if (DropdownClickListener.this.iconCancelClickListener != null) DropdownClickListener.this.iconCancelClickListener.onIconClick();
				dialog.dismiss();
			}
		});

		dialog.findViewById(R.id.dialog_select).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Items are read at click time, so a list given later through setItems is used.
				// getSelectedIndex must be a valid index into that list, otherwise get() throws.
				DropdownClickListener.this.valueSelectedListener.onValueSelected(DropdownClickListener.this.items.get(dialog.getSelectedIndex()), dialog.isSortAsc());
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (iconClickListener != null) iconClickListener.onIconClick();
		dialog.show();
	}

	public void selectItemInDialog(int itemId) {
		dialog.setSelectedItem(itemId);
	}

	/**
	 * Both copies are updated together so the index the dialog reports still refers to this list.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		dialog.setItems(items);
	}

	public void setIconClickListener(IconClickListener iconClickListener) {
		this.iconClickListener = iconClickListener;
	}

	public void setIconCancelClickListener(IconCancelClickListener iconCancelClickListener) {
		this.iconCancelClickListener = iconCancelClickListener;
	}

	/*
	* @return the wheel's current index, or -1 if there is no wheel list
	*/
	public int getCurrentItem() {
		return dialog.getWheelList() != null ? dialog.getWheelList().getCurrentItem() : -1;
	}

	public void setCurrentItem(int itemIndex) {
		// If the dialog has no wheel list, the call is silently ignored.
		if (dialog.getWheelList() != null) dialog.getWheelList().setCurrentItem(itemIndex);
	}

	/**
	 * Can only switch select mode on; no method here switches it off.
	 */
	public void setUseSelect() {
		dialog.setUseSelect(true);
	}
}
