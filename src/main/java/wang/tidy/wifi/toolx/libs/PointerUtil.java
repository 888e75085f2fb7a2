package wang.tidy.wifi.toolx.libs;

import android.view.MotionEvent;

/** The pointer index packed into a MotionEvent action, as GestureHandler reads it. */
public final class PointerUtil {
    public static int getPointerIndex(int action) {
        // For example, ACTION_POINTER_DOWN for the second pointer is 0x0105, which gives index 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
