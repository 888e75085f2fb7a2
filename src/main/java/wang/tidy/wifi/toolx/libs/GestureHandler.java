/*
 * Turns a raw touch stream into drag, fling and pinch-scale calls on an OnGestureListener.
 * onTouchEvent passes multi-pointer events to a ScaleGestureDetector and every event to
 * processTouchEvent. That method keeps the active pointer, the last position, a dragging flag and
 * a VelocityTracker between calls. A gesture should begin with ACTION_DOWN, which obtains the
 * tracker, and end with ACTION_UP or ACTION_CANCEL, which recycle it.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureHandler {
    public OnGestureListener listener;
    /**
     * -1 means no active pointer; it is set on down and cleared on up or cancel.
     */
    public int activePointerId = -1;
    /**
     * Recomputed after every event from activePointerId, and read by getPointerX and getPointerY.
     */
    public int activePointerIndex = 0;
    public VelocityTracker velocityTracker;
    public float lastTouchX;
    public float lastTouchY;
    public boolean dragging;
    /**
     * In pixels per second, the same units that computeCurrentVelocity(1000) gives on up.
     */
    public final float minimumVelocity;
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;

    public GestureHandler(Context context, OnGestureListener listener) {
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minimumVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureDetector = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor returns false, so the detector keeps accumulating span
                // instead of treating the step as handled. A negative factor is consumed but not
                // forwarded.
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    if (scaleFactor >= 0.0f) {
                        GestureHandler.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context ,onScaleGestureDetector);
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event.getPointerCount() > 1) {
                scaleDetector.onTouchEvent(event);
            }
            // An IllegalArgumentException from either step is swallowed, and the event still
            // counts as handled.
            return this.processTouchEvent(event);
        } catch (IllegalArgumentException ignore) {
        }
        return true;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public final float getPointerX(MotionEvent event) {
        try {
            // Any exception from an index that is not valid for this event falls back to the first
            // pointer's coordinate.
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getPointerY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public final boolean processTouchEvent(MotionEvent event) {
        // Masks the action with ACTION_MASK; cases 0, 1, 2, 3 and 6 are ACTION_DOWN, UP, MOVE,
        // CANCEL and POINTER_UP.
        switch (event.getAction() & 255) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }
                this.lastTouchX = getPointerX(event);
                this.lastTouchY = getPointerY(event);
                this.dragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // A fling needs an ongoing drag, and its velocities are negated. Example: with a
                // minimum of 150 and a velocity of (300, -1200), the larger magnitude is 1200, so
                // onFling gets (-300, 1200).
                if (this.dragging && this.velocityTracker != null) {
                    this.lastTouchX = getPointerX(event);
                    this.lastTouchY = getPointerY(event);
                    this.velocityTracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minimumVelocity) {
                        this.listener.onFling(this.lastTouchX, this.lastTouchY, -xVelocity, -yVelocity);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 2:
                float pointerX = getPointerX(event);
                float pointerY = getPointerY(event);
                float dx = pointerX - this.lastTouchX;
                float dy = pointerY - this.lastTouchY;
                // Until the slop is crossed, lastTouch stays at the down point, so the distance is
                // measured from there. With a slop of 8, a move of (3, 4) is 5 and is ignored; a
                // later (6, 8) is 10, which starts the drag and delivers the whole (6, 8).
                // Dragging then stays on until the next down.
                if (!this.dragging) {
                    this.dragging = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
                }
                if (this.dragging) {
                    this.listener.onDrag(dx, dy);
                    this.lastTouchX = pointerX;
                    this.lastTouchY = pointerY;
                    if (this.velocityTracker != null) {
                        // The tracker is fed only moves made while dragging.
                        this.velocityTracker.addMovement(event);
                        break;
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                int pointerIndex = PointerUtil.getPointerIndex(event.getAction());
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over. The last position moves to it, so the next move delta does not leap.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastTouchX = event.getX(newPointerIndex);
                    this.lastTouchY = event.getY(newPointerIndex);
                    break;
                }
                break;
        }
        // With no active pointer, this looks up id 0. findPointerIndex gives -1 for an id that is
        // not in this event.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        return true;
    }
}
