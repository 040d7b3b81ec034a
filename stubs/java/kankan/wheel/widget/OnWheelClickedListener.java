package kankan.wheel.widget;

/**
 * Stand-in for the kankan wheel library (not available here): told when an item of a wheel is tapped.
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
