/*
 * A horizontal row of star views, built once at construction, whose rating changes only through
 * setRating: it clamps the value with RatingHelper, stores it and redraws through animateRating,
 * which subclasses may override. A tap, meaning a DOWN then an UP that RatingHelper.isTapEvent
 * accepts, picks the star under the UP x and turns that x into a rating. The rating survives
 * recreation through SavedState.
 */
package wang.tidy.toolx.widgets.ratingbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.ceil

/**
 * A row of numStars stars (PartialView, tagged 1..numStars) rated by a tap in steps of stepSize.
 * Subclasses animate the stars in animateRating, posting their steps with postRunnable.
 */
open class AnimationRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    protected val mHandler = Handler(Looper.getMainLooper())
    protected var mRunnable: Runnable? = null
    /**
     * Tags every runnable posted by postRunnable, so those runnables can be removed together by
     * this token.
     */
    protected val mRunnableToken = Any()
    protected val mPartialViews = ArrayList<PartialView>()
    /**
     * Read by init to build the stars, so a later change alters the clamp in setRating but not the
     * number of views.
     */
    var numStars = 5
    var stepSize = 1f
    var rating = 0f
        private set
    private var downX = 0f
    private var downY = 0f

    init {
        orientation = HORIZONTAL
        // Each star is 36dp square with a quarter of that after it: at density 2 that is 72 px
        // plus an 18 px margin.
        for (i in 1..numStars) {
            val partialView = PartialView(context)
            partialView.tag = i
            val size = (36 * resources.displayMetrics.density).toInt()
            addView(partialView, LayoutParams(size, size).apply { marginEnd = size / 4 })
            mPartialViews.add(partialView)
        }
    }

    fun setRating(rating: Float) {
        this.rating = RatingHelper.clampRating(rating, numStars, stepSize)
        animateRating(this.rating)
    }

    /**
     * Compares each star's tag with ceil(rating). For 2.5, stars 1 and 2 fill, star 3 fills by
     * half, and stars 4 and 5 stay empty. For 3.0, star 3 goes to setPartialFilled with no
     * fraction, which fills it whole. For 0, every star is empty.
     */
    open fun animateRating(rating: Float) {
        for (partialView in mPartialViews) {
            val index = partialView.tag as Int
            when {
                index > ceil(rating.toDouble()) -> partialView.setEmpty()
                index.toDouble() == ceil(rating.toDouble()) -> partialView.setPartialFilled(rating)
                else -> partialView.setFilled()
            }
        }
    }

    protected fun postRunnable(runnable: Runnable, delayMillis: Long) {
        mHandler.postAtTime(runnable, mRunnableToken, SystemClock.uptimeMillis() + delayMillis)
    }

    /**
     * Returns true for every event; if DOWN were not consumed, the view would never get the UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                if (RatingHelper.isTapEvent(downX, downY, event)) {
                    for (partialView in mPartialViews) {
                        // The bounds are strict, so an UP in the margin between stars sets no
                        // rating.
                        if (event.x > partialView.left && event.x < partialView.right) {
                            setRating(RatingHelper.calculateRating(partialView, stepSize, event.x))
                            break
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.rating = rating
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restores through setRating, so the saved value is clamped again and redrawn.
            setRating(state.rating)
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
