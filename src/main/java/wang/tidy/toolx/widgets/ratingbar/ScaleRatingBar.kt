/*
 * Fills a row of star views up to a rating and plays scale animations on the star that matches a
 * whole rating. animateRating makes one pass over mPartialViews. Views whose tag is above the
 * rounded-up rating are emptied at once. Each other view gets a runnable from
 * createAnimationRunnable, queued through postRunnable, which later fills that view fully or
 * partly in animatePartialView.
 */
package wang.tidy.toolx.widgets.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import wang.tidy.wifi.toolx.libs.AnimResources
import kotlin.math.ceil

class ScaleRatingBar : AnimationRatingBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun animateRating(rating: Float) {

        if (mRunnable != null) mHandler.removeCallbacksAndMessages(mRunnableToken)

        for (partialView in mPartialViews) {
            val index = partialView.tag as Int
            // For example, rating 2.5 gives ceil 3. Tags 4 and up are emptied, tags 1 and 2 are
            // filled fully, and tag 3 is filled partly.
            val ceil = ceil(rating.toDouble())
            if (index > ceil) {
                partialView.setEmpty()
                continue
            }

            // mRunnable keeps only the last runnable created in this loop.
            mRunnable = createAnimationRunnable(rating, partialView, index, ceil)
            postRunnable(mRunnable!!, 15L)
        }


    }

    fun createAnimationRunnable(
        rating: Float,
        partialView: PartialView,
        index: Int,
        ceil: Double
    ): Runnable {
        return Runnable { animatePartialView(index, ceil, partialView, rating, this) }
    }

    companion object {
        private fun animatePartialView(
            index: Int,
            ceil: Double,
            partialView: PartialView,
            rating: Float,
            bar: ScaleRatingBar
        ) {
            if (index.toDouble() == ceil)
                partialView.setPartialFilled(rating)
            else
                partialView.setFilled()

            // Only a whole rating can equal a tag. For example, 3.0 animates star 3, while 2.5
            // animates none.
            if (index.toFloat() == rating) {
                val scaleUp: Animation =
                    AnimationUtils.loadAnimation(bar.context, AnimResources.scale_up)
                val scaleDown: Animation =
                    AnimationUtils.loadAnimation(bar.context, AnimResources.scale_down)
                partialView.startAnimation(scaleUp)
                partialView.startAnimation(scaleDown)
            }
        }
    }
}
