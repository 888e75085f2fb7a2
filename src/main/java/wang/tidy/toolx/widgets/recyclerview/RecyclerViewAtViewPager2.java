/*
 * A RecyclerView that decides, on each touch event, whether its parent may intercept the gesture.
 * On down it blocks the parent. On a mostly horizontal move it keeps the parent out only while
 * this list can still scroll that way, or when disallowIntercept is set. It also keeps the parent
 * out on mostly vertical moves and releases it on up or cancel. The event is always passed on to
 * the normal RecyclerView dispatch afterwards.
 */
package wang.tidy.toolx.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Holds the last value requested on this view through requestDisallowInterceptTouchEvent, for
     * example by a child.
     */
    public boolean disallowIntercept;
    /**
     * Down position in pixels, cut to int; the move branch compares against these values.
     */
    public int downX;
    public int downY;
    /**
     * When false, the parent-intercept logic is skipped and events go straight to super.
     */
    public boolean dispatchEnabled = true;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (this.dispatchEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: //0
                    this.downX = (int) ev.getX();
                    this.downY = (int) ev.getY();
                    //得到父控件 请求不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE: //2
                    int moveX = (int) ev.getX();
                    int moveY = (int) ev.getY();
                    // Example: down at (100, 50) and move to (60, 55) gives |−40| > |5|, so the
                    // move counts as horizontal. A tie counts as vertical.
                    if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) { //横向滑动
                        if (this.disallowIntercept) { //手动开启禁止父层拦截事件，由RecyclerView自行消化点击事件
                            getParent().requestDisallowInterceptTouchEvent(this.disallowIntercept);
                        } else {
                            //水平方向能否消化滑动距离判断是否禁止父层拦截事件
                            boolean canScrollHorizontally = this.canScrollHorizontally(downX - moveX);
                            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally);
                        }
                    } else { //纵向滑动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP: //1
                case MotionEvent.ACTION_CANCEL: //3
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;

            }
        }
        // Runs whether or not the intercept logic above ran, so scrolling and clicks still reach
        // the list.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        // The value is stored before it is forwarded, so the next horizontal move sees what was
        // last requested.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public final void setDispatch(boolean enabled) {
        this.dispatchEnabled = enabled;
    }


}
