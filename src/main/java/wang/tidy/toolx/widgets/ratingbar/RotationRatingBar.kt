package wang.tidy.toolx.widgets.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import wang.tidy.wifi.toolx.libs.AnimResources

class RotationRatingBar : AnimationRatingBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i)

    companion object {
        private fun applyPartialRating(f: Float, i: Int, d: Double, partialView: PartialView, rotationRatingBar: RotationRatingBar) {
            var x1 = i.toDouble() == d
            var x2 = i.toFloat() == f
            var res = " == rating:" + f + ",  " + i + ", " + d + " , x1:" + x1 + " , x2:" + x2
            // Only the tag equal to ceil(f) is partly filled; 3.5 fills tag 4 to 3.5, lower tags
            // fully.
            if (i.toDouble() == d) {
                partialView.setPartialFilled(f)
            } else {
                partialView.setFilled()
            }

            // Plays only for a whole rating, on the view whose tag equals it.
            if (i.toFloat() == f) {
                // 资源文件中加载动画
                val animation = AnimationUtils.loadAnimation(rotationRatingBar.context, AnimResources.rotation)
                // 启动动画
                partialView.startAnimation(animation)
            }
        }
    }

    override fun animateRating(f: Float) {
        if (mRunnable != null) {
            // Drops updates still pending from the previous rating before posting new ones.
            mHandler.removeCallbacksAndMessages(mRunnableToken)
        }
        for (partialView: PartialView in mPartialViews) {
            val towhere: Int = partialView.tag as Int
            // Example: f = 3.5 gives 4; tags above 4 are emptied, tags up to 4 get a delayed
            // update.
            val ceil = Math.ceil(f.toDouble())
            val lim: Double = ceil
            if (towhere > lim) {
                partialView.setEmpty()
            } else {
                mRunnable = createRatingRunnable(f, partialView, towhere, lim)
                postRunnable(mRunnable!!, 15L)
            }
        }
    }

    fun createRatingRunnable(f: Float, partialView: PartialView, i: Int, d: Double): Runnable {
        return Runnable { applyPartialRating(f, i, d, partialView, this@RotationRatingBar) }
    }
}
