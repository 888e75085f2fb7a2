/*
 * Adds a fixed bottom offset to each RecyclerView item, so rows are separated by the spacing and
 * the last row also gets it.
 */
package wang.tidy.wifi.toolx.libs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given space, in pixels, below each item. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set; the other sides of outRect are left unchanged.
        outRect.bottom = spacing;
    }
}
