package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the kankan wheel library (not available here): a wheel adapter whose items are
 * text. Each item view is inflated from itemResource (a plain TextView when NO_RESOURCE) and the
 * text goes into the view with id itemTextResource (the item view itself when NO_RESOURCE).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    public static final int NO_RESOURCE = 0;

    protected Context context;
    private int itemResourceId;
    private int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            if (itemResourceId == NO_RESOURCE) {
                convertView = new TextView(context);
            } else {
                convertView = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            }
        }
        TextView textView = (TextView) (itemTextResourceId == NO_RESOURCE
                ? convertView : convertView.findViewById(itemTextResourceId));
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }
}
