/*
 * Maps touch input to star ratings. clampRating bounds a value to 0..numStars on the step grid,
 * isTapEvent tells a short still touch from a drag, and calculateRating turns a touch x inside one
 * star view into a rating. Rounding goes through one lazily built DecimalFormat whose '.'
 * separator lets toFloat parse its output in any locale.
 */
package wang.tidy.toolx.widgets.ratingbar

import android.view.MotionEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

abstract class RatingHelper {

    companion object {

        private val formatLazy = lazy {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = '.'
            DecimalFormat("#.##", symbols)
        }

        fun clampRating(rating: Float, numStars: Int, stepSize: Float): Float {
            val lowerBound = kotlin.math.max(0f, rating)
            val upperBound = kotlin.math.min(numStars.toFloat(), lowerBound)
            // A rating between steps falls to the step below, e.g. 3.7 in steps of 0.5 gives 3.5.
            return if (upperBound % stepSize == 0f) upperBound else kotlin.math.floor(upperBound / stepSize) * stepSize
        }

        /**
         * A tap means at most 200 ms between the down event and this event, and no more than 5 px
         * of movement on either axis.
         */
        fun isTapEvent(downX: Float, downY: Float, ev: MotionEvent) =
            ev.eventTime - ev.downTime <= 200f && !(abs(downX - ev.x) > 5f) && !(abs(downY - ev.y) > 5f)

        /**
         * The touch fraction across the view is rounded to the nearest step and counted back from
         * the view's Int tag. For example, left 0, width 100, x 37, step 0.5 and tag 3 give
         * "0.37", then round(0.74) * 0.5 = 0.5, then 3 - (1 - 0.5) = 2.5.
         */
        fun calculateRating(view: PartialView, stepSize: Float, eventX: Float): Float {
            val format = formatter
            val differ = format.format((eventX - view.left) / view.width)
            val tileSize = Math.round(differ.toFloat() / stepSize) * stepSize
            val tag = view.tag as Int
            val ratingString = format.format(tag - (1 - tileSize))
            return ratingString.toFloat()
        }

        val formatter: DecimalFormat
            get() = sharedFormatter

        val sharedFormatter: DecimalFormat
            get() = formatLazy.value

    }
}
