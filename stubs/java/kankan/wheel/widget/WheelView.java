package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Stand-in for the kankan wheel library (not available here): a plain vertical picker. It shows
 * up to visibleItems of the adapter's item views around the current item; the current item is
 * drawn fully opaque and selected, the others faded. Tapping an item makes it current and tells
 * the clicking listeners. A change made with animation is reported to the scrolling listeners as
 * one scroll.
 */
public class WheelView extends LinearLayout {

    private static final float FADED_ALPHA = 0.4f;

    private int visibleItems = 5;
    private int currentItem = 0;
    private WheelViewAdapter viewAdapter;
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuildItems();
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Ignores an index outside the adapter's items. With animated, the change is reported to the
     * scrolling listeners.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        if (animated) {
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
        currentItem = index;
        rebuildItems();
        if (animated) {
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Asks the adapter for the item views again, e.g. after its data changed.
     */
    public void invalidateWheel(boolean clearCaches) {
        rebuildItems();
    }

    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int first = Math.max(0, Math.min(currentItem - visibleItems / 2, count - visibleItems));
        int last = Math.min(count, first + visibleItems);
        for (int i = first; i < last; i++) {
            View itemView = viewAdapter.getItem(i, null, this);
            if (itemView == null) {
                continue;
            }
            boolean current = i == currentItem;
            itemView.setSelected(current);
            itemView.setAlpha(current ? 1f : FADED_ALPHA);
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTapped(index);
                }
            });
            addView(itemView);
        }
        invalidate();
    }

    private void onItemTapped(int index) {
        setCurrentItem(index, true);
        for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(clickingListeners)) {
            listener.onItemClicked(this, index);
        }
    }
}
