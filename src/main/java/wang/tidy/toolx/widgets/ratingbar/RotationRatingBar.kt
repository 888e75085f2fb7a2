/*
 * A rating bar whose star views are updated through delayed runnables, with a rotation animation
 * on the star that exactly matches a whole rating. animateRating empties the stars above
 * ceil(rating) and queues a runnable from createRatingRunnable for every other star. Each runnable
 * calls applyPartialRating, which fills its star fully or partly and may start the animation.
 */
package wang.tidy.toolx.widgets.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import wang.tidy.wifi.toolx.libs.AnimResources

class RotationRatingBar : AnimationRatingBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        private fun applyPartialRating(rating: Float, tag: Int, ceilRating: Double, partialView: PartialView, rotationRatingBar: RotationRatingBar) {
            var partial = tag.toDouble() == ceilRating
            var whole = tag.toFloat() == rating
            var res = " == rating:" + rating + ",  " + tag + ", " + ceilRating + " , x1:" + partial + " , x2:" + whole
            // Only the tag equal to ceil(rating) is partly filled; 3.5 fills tag 4 to 3.5, lower tags
            // fully.
            if (tag.toDouble() == ceilRating) {
                partialView.setPartialFilled(rating)
            } else {
                partialView.setFilled()
            }

            // Only a whole rating can match a tag: 3.0 rotates tag 3, which is also the ceil tag
            // and so gets setPartialFilled(3.0), while 3.5 rotates none.
            if (tag.toFloat() == rating) {
                // 资源文件中加载动画
                val animation = AnimationUtils.loadAnimation(rotationRatingBar.context, AnimResources.rotation)
                // 启动动画
                partialView.startAnimation(animation)
            }
        }
    }

    override fun animateRating(rating: Float) {
        if (mRunnable != null) {
            // Drops updates still queued under mRunnableToken from a previous rating before new
            // ones are posted.
            mHandler.removeCallbacksAndMessages(mRunnableToken)
        }
        for (partialView: PartialView in mPartialViews) {
            // Each partial view's tag must hold an Int, or this cast throws.
            val towhere: Int = partialView.tag as Int
            // Example: rating = 3.5 gives 4; tags above 4 are emptied, tags up to 4 get a delayed
            // update.
            val ceil = Math.ceil(rating.toDouble())
            val lim: Double = ceil
            if (towhere > lim) {
                partialView.setEmpty()
            } else {
                // mRunnable keeps only the last runnable posted.
                mRunnable = createRatingRunnable(rating, partialView, towhere, lim)
                postRunnable(mRunnable!!, 15L)
            }
        }
    }

    fun createRatingRunnable(rating: Float, partialView: PartialView, tag: Int, ceilRating: Double): Runnable {
        return Runnable { applyPartialRating(rating, tag, ceilRating, partialView, this@RotationRatingBar) }
    }
}
