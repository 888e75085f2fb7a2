package wang.tidy.wifi.toolx.libs;

/** What GestureHandler reports: drags, flings and scale steps. */
public interface OnGestureListener {
    void onDrag(float dx, float dy);

    /**
     * Gives where the fling began, plus its velocity on each axis.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
