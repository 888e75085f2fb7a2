/*
 * Static helpers that cast an untyped slider argument to RangeSlider and forward it to the
 * listener's start or stop tracking callback; an argument that is not a RangeSlider throws
 * ClassCastException.
 */
package wang.tidy.wifi.toolx.libs;

import com.google.android.material.slider.RangeSlider;

/**
 * 将 RangeSlider 的触摸事件转发给监听器
 */
public abstract class RangeSliderTouchHelper {

    public static void onStartTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object rangeSlider) {
        listener.onStartTrackingTouch(((RangeSlider) rangeSlider));
    }

    public static void onStopTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object rangeSlider) {
        listener.onStopTrackingTouch(((RangeSlider) rangeSlider));
    }
}
