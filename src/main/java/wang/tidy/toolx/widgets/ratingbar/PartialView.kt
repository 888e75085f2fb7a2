package wang.tidy.toolx.widgets.ratingbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * One star of a rating bar: an empty layer under a filled layer clipped from the left, so a star
 * can be empty, full or filled in part. Its tag is its 1-based position in the bar.
 */
class PartialView(context: Context) : FrameLayout(context) {
    private val filledView = ImageView(context)
    private val emptyView = ImageView(context)

    init {
        emptyView.setImageDrawable(ColorDrawable(Color.LTGRAY))
        // ClipDrawable draws nothing at level 0 and everything at 10000, clipped from the start
        // edge.
        filledView.setImageDrawable(ClipDrawable(ColorDrawable(Color.parseColor("#FFFFB300")), Gravity.START, ClipDrawable.HORIZONTAL))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(filledView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Every star starts empty until the bar sets a rating.
        setEmpty()
    }

    fun setFilled() {
        filledView.setImageLevel(10000)
        emptyView.setImageLevel(0)
    }

    /** Fills the part of this star that lies below the rating, e.g. half of star 3 for 2.5. */
    fun setPartialFilled(rating: Float) {
        // The fraction of the rating, e.g. 2.5 gives 0.5 and level 5000.
        val part = rating % 1
        // A whole rating leaves no fraction. The bar asks this only of the star whose index equals
        // ceil(rating), so that star is drawn full.
        val level = if (part == 0f) 10000 else (10000 * part).toInt()
        filledView.setImageLevel(level)
    }

    fun setEmpty() {
        filledView.setImageLevel(0)
        emptyView.setImageLevel(10000)
    }
}
