package kankan.wheel.widget;

/**
 * Stand-in for the kankan wheel library (not available here): told when a wheel starts and stops
 * moving to another item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
