/*
 * Base list screen that subclasses customise by overriding getListAdapter, onSwipeRefresh and
 * onListScroll. onCreateView inflates the layout, installs the adapter and wires two listeners.
 * Pull-to-refresh hides the arrow overlays and calls the refresh hook. The scroll listener shows
 * the arrows whenever the list actually moves and fades them out once scrolling goes idle. The two
 * arrow views are state shared between these listeners and the private helpers that show and fade
 * them.
 */
package com.calravo;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Fragment with a swipe-to-refresh list and scroll arrows that fade out when scrolling stops.
 */
public class ScrollFragment extends KuwaitFragment {

    /**
     * Protected so subclasses can reach the inflated views; they are set only in onCreateView, so
     * they are null before it runs.
     */
    protected View view;
    protected ListView listView;
    protected SwipeRefreshLayout swipeView;

    private View arrowsUp;
    private View arrowsDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The default only stops the spinner after 2000 ms; an override that loads data must call
     * swipeView.setRefreshing(false) itself, or the spinner keeps turning.
     */
    public void onSwipeRefresh() {
        // override this
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeView.setRefreshing(false);
            }
        }, 2000);
    }

    public void onListScroll() {
        // override this
    }

    /**
     * Called once from onCreateView; the default returns a one-row placeholder adapter.
     */
    public ListAdapter getListAdapter() {
        // override this
        String[] values = new String[] { "AAAAA"
        };
        return new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, values);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_scroll, container, false);

        arrowsUp = view.findViewById(R.id.arrowsUp);
        // Raises the up arrow above its siblings so the list is not drawn over it.
        arrowsUp.bringToFront();
        arrowsDown = view.findViewById(R.id.arrowsDown);

        swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeView.setEnabled(true);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fades only when an arrow is showing, so a refresh while both are already hidden
                // does not start another fade.
                if (arrowsUp.getVisibility() == View.VISIBLE || arrowsDown.getVisibility() == View.VISIBLE) {
                    animateArrowsInvisible();
                }

                onSwipeRefresh();
            }
        });

        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(getListAdapter());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Position seen on the previous onScroll call; both start at 0, so a first call with
            // the list at its top counts as no movement.
            private int oldTop;
            private int oldFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        animateArrowsInvisible();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View currentView = view.getChildAt(0);
                // Compares the first visible row's index and pixel offset with the previous call,
                // because onScroll can fire without movement; only a change in either value shows
                // the arrows. An empty list has no child, so its offset counts as 0.
                int top = (currentView == null) ? 0 : currentView.getTop();
                boolean didScroll = (firstVisibleItem != oldFirstVisibleItem || top != oldTop);
                oldTop = top;
                oldFirstVisibleItem = firstVisibleItem;

                if (arrowsUp.getVisibility() == View.VISIBLE && arrowsDown.getVisibility() == View.VISIBLE) {
                }

                if (didScroll) {
                    markArrowsVisible();
                }

                // The subclass hook runs on every onScroll call, whether or not the list moved.
                onListScroll();
            }
        });

        return view;
    }

    /**
     * One animation object drives both arrows, so they fade in step over 1000 ms.
     */
    private void animateArrowsInvisible() {
        // fade out the arrows
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}

            // An AlphaAnimation leaves the view's real alpha untouched, and the view reverts to
            // opaque when the animation ends, so visibility is set to INVISIBLE here to keep the
            // arrows hidden.
            @Override
            public void onAnimationEnd(Animation animation) {
                arrowsUp.setVisibility(View.INVISIBLE);
                arrowsDown.setVisibility(View.INVISIBLE);
            }
        });

        arrowsUp.startAnimation(fadeOutAnimation);
        arrowsDown.startAnimation(fadeOutAnimation);
    }

    private void markArrowsVisible() {
        // Stops any fade in progress first, so the arrows show at once instead of finishing the
        // fade and then being hidden.
        arrowsUp.clearAnimation();
        arrowsDown.clearAnimation();

        arrowsUp.setVisibility(View.VISIBLE);
        arrowsDown.setVisibility(View.VISIBLE);
    }
}
