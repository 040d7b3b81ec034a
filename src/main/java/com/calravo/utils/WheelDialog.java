/*
 * Shows a list of FormModel items on a wheel with three visible rows and, when built as a sort
 * dialog, an ascending or descending choice. Callers configure it before the first show through
 * setTitle, setItems, setSelectedItem, setSortDialog, setUseOnlyId and setUseSelect. onCreate runs
 * on the first show and reads these fields to build the views. Afterwards the caller reads the
 * choice through getSelectedIndex and isSortAsc. The inner adapter reads items, useOnlyId and
 * useSelect from the dialog each time a row is drawn.
 */
package com.calravo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calravo.R;
import com.calravo.domain.network.response.FormModel;

import java.util.List;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelDialog<T extends FormModel> extends Dialog {

    private TextView titleView;
    private WheelView wheelList;
    private int title;
    private List<T> items;
    /**
     * -1 means no preset item; setItems resets it and setSelectedItem sets it.
     */
    private int selectedIndex;
    private WheelAdapter wheelAdapter;
    private boolean useOnlyId;
    private boolean useSelect;

    /**
     * Must be set before the first show, since only onCreate reads it to reveal the radio group.
     */
    private boolean sortDialog = false;
    public void setSortDialog(boolean sortDialog) {
        this.sortDialog = sortDialog;
    }

    private RadioGroup radioGroup;
    private RadioButton desc;
    private RadioButton asc;
    /**
     * Starts as descending and changes only when the user taps a radio button.
     */
    private boolean sortAsc = false;

    public WheelDialog(Context context) {
        super(context);
    }

    public WheelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WheelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView = (TextView) findViewById(R.id.dialog_title);
        // The stored resource id is applied only here, so setTitle has to come before the first
        // show.
        titleView.setText(title);

        wheelList = (WheelView) findViewById(R.id.list_items);
        // The adapter is installed once; later item changes are picked up when show redraws the
        // wheel.
        wheelList.setVisibleItems(3);
        wheelAdapter = new WheelAdapter(getContext());
        wheelList.setViewAdapter(wheelAdapter);

        wheelList.addClickingListener(new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping a row scrolls the wheel to it with animation, making it the current
                // item.
                wheelList.setCurrentItem(itemIndex, true);
            }
        });
        wheelList.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }
            public void onScrollingFinished(WheelView wheel) {
                Utils.log("....Select listener....." + wheel.getCurrentItem() + " " + wheelList.getCurrentItem());
            }
        });

        if (sortDialog) {
            radioGroup = (RadioGroup) findViewById(R.id.sort_radio_group);
            radioGroup.setVisibility(View.VISIBLE);
            desc = (RadioButton) findViewById(R.id.radio_desc);
            asc = (RadioButton) findViewById(R.id.radio_asc);
            desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortAsc = false;
                }
            });

            asc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortAsc = true;
                }
            });
        }

        // Applies a preset from setSelectedItem; otherwise the wheel keeps its starting item.
        if (selectedIndex != -1) {
            wheelList.setCurrentItem(selectedIndex);
        }
    }

    public boolean isSortAsc() {
        return sortAsc;
    }

    /**
     * Needs the dialog to be created already; it also stores the current item in selectedIndex.
     */
    public int getSelectedIndex() {
        selectedIndex = wheelList.getCurrentItem();
        return wheelList.getCurrentItem();
    }

    @Override
    public void setTitle(int resId) {
        // Clears the platform title and keeps the id for the custom title view that onCreate
        // fills.
        super.setTitle(null);
        title = resId;
    }

    /**
     * Clears any preset, so call setSelectedItem after this; once the dialog exists, the wheel
     * also goes back to the first item.
     */
    public void setItems(List<T> items) {
        selectedIndex = -1;
        this.items = items;
        if (wheelList != null) {
            wheelList.setCurrentItem(0);
        }
    }

    public WheelView getWheelList() {
        return wheelList;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so wheelList exists before the redraw that
        // picks up new items.
        super.show();
        wheelList.invalidateWheel(true);
    }

    private class WheelAdapter extends AbstractWheelTextAdapter {

        protected WheelAdapter(Context context) {
            super(context, R.layout.wheel_item, NO_RESOURCE);
            setItemTextResource(R.id.item_value);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // items must be set before the wheel draws.
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // With useOnlyId the row shows the id, and id 0 shows the select or any label;
            // otherwise id 0 shows the select label only when useSelect is on, and other rows show
            // the trimmed name.
            String value;
            if (useOnlyId) {
                value = String.valueOf(items.get(index).getID());
                Utils.log("Use select " + useSelect);
                if ("0".equalsIgnoreCase(value)) {
                    value = context.getString(useSelect ? R.string.select : R.string.any);
                }
            } else {
                if (items.get(index).getID() == 0 && useSelect) {
                    value = context.getString(R.string.select);
                } else {
                    value = items.get(index).getName().trim();
                }
            }
            return value;
        }
    }

    /**
     * Takes the first item with the given id; no match leaves the index as it was. Needs items
     * set, and after creation it changes only the stored index, not the wheel.
     */
    public void setSelectedItem(int id) {
        for (int i = 0; i < items.size(); i++) {
            int itemId = items.get(i).getID();
            if (id == itemId) {
                selectedIndex = i;
                break;
            }
        }
    }

    public void setUseOnlyId(boolean useOnlyId) {
        this.useOnlyId = useOnlyId;
    }

    public void setUseSelect(boolean useSelect) {
        this.useSelect = useSelect;
    }
}
