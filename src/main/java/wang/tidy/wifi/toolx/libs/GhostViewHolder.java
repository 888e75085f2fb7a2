/*
 * Keeps ghost views drawn in a host ViewGroup's overlay sorted, so that their stacking matches the
 * stacking of the views they are copied from. The holder registers itself as a tag on the host and
 * as an overlay child. addGhostView places each wrapper by a binary search that compares
 * root-to-view ancestor chains. Removing the last child unregisters the holder and marks it
 * detached, after which adds and moves throw.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * This class contains all {@link GhostViewWrapper}s added to the host ViewGroup in their visual order.
 */
public class GhostViewHolder extends FrameLayout {

  // cleared once the last ghost view has been removed
  public boolean attached;
  public ViewGroup host;

  public GhostViewHolder(ViewGroup host) {
    // Needs a non-null host; the tag lets holderOf find this instance, and turning off child
    // clipping lets ghosts draw outside the holder's bounds.
    super(host.getContext());
    setClipChildren(false);
    this.host = host;
    host.setTag(TransitionIds.ghost_view_holder, this);
    ViewGroupHelper.getOverlay(this.host).add(this);
    attached = true;
  }

  public static GhostViewHolder holderOf(ViewGroup host) {
    // Returns null when no holder is registered, including after the last ghost was removed.
    return (GhostViewHolder) host.getTag(TransitionIds.ghost_view_holder);
  }

  public static void collectAncestors(View view, ArrayList<View> ancestors) {
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      // Recursing before adding puts the topmost ViewGroup ancestor first, so the list runs from
      // root to view; e.g. C inside B inside A gives [A, B, C].
      collectAncestors((View) parent, ancestors);
    }
    ancestors.add(view);
  }

  public static boolean isAboveInZOrder(View view, View other) {
    // Both views must share a parent; at equal Z the one met first in drawing order is drawn
    // earlier and so lies below, giving false if it is view and true if it is other.
    ViewGroup parent = (ViewGroup) view.getParent();
    int count = parent.getChildCount();
    if (view.getZ() == other.getZ()) {
      for (int i = 0; i < count; i++) {
        View v = parent.getChildAt(ViewGroupHelper.getChildDrawingOrder(parent, i));
        if (v == view) {
          return false;
        }
        if (v == other) {
          return true;
        }
      }
      return true;
    }
    return view.getZ() > other.getZ();
  }

  public static boolean isAfterInTree(ArrayList<View> ancestors1, ArrayList<View> ancestors2) {
    // Chains that are empty or start at different roots sort after.
    if (ancestors1.isEmpty() || ancestors2.isEmpty() || ancestors1.get(0) != ancestors2.get(0)) {
      return true;
    }
    int index = 1;
    int size = Math.min(ancestors1.size(), ancestors2.size());
    while (index < size) {
      View view1 = ancestors1.get(index);
      View view2 = ancestors2.get(index);
      if (view1 != view2) {
        return isAboveInZOrder(view1, view2);
      }
      index++;
    }
    // Reached when one chain is a prefix of the other: [A, B, C] against [A, B] gives true, so a
    // view sorts after its ancestor, and identical chains also give true.
    return ancestors2.size() == size;
  }

  public void addGhostView(GhostViewWrapper wrapper) {
    ArrayList<View> sortedAncestors1 = new ArrayList<>();
    collectAncestors(wrapper.view, sortedAncestors1);

    // Copied views with the same parent will be added in their visual order
    int i = findInsertIndex(sortedAncestors1);
    // An index equal to the child count appends at the end.
    if (i >= 0 && i < getChildCount()) {
      addView(wrapper, i);
    } else {
      addView(wrapper);
    }
  }

  // binary search over the ghost views already held
  public final int findInsertIndex(ArrayList<View> sortedAncestors1) {
    ArrayList<View> sortedAncestors2 = new ArrayList<>();
    int low = 0;
    // Each child is cast to GhostViewWrapper, so only wrappers may be added; the result lies in
    // 0..childCount, just after the last child the new chain sorts after.
    int high = getChildCount() - 1;

    while (low <= high) {
      int mid = (low + high) / 2;
      GhostViewWrapper midVal = (GhostViewWrapper) getChildAt(mid);
      collectAncestors(midVal.view, sortedAncestors2);
      if (isAfterInTree(sortedAncestors1, sortedAncestors2)) {
        low = mid + 1;
      } else {
        high = mid - 1;
      }
      sortedAncestors2.clear();
    }
    return low;
  }

  // move this holder to the top of the host's overlay
  public void moveHolderToTop() {
    if (!attached) {
      throw new IllegalStateException("This GhostViewHolder is detached!");
    }
    ViewGroupHelper.getOverlay(host).remove(this);
    ViewGroupHelper.getOverlay(host).add(this);
  }

  @Override
  public void onViewAdded(View child) {
    if (!attached) {
      throw new IllegalStateException("This GhostViewHolder is detached!");
    }
    super.onViewAdded(child);
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    // The check accepts both a list that still holds only child and an empty list as removing the
    // last ghost.
    if ((getChildCount() == 1 && getChildAt(0) == child) || getChildCount() == 0) {
      // we are removing or have removed the last child so detach
      host.setTag(TransitionIds.ghost_view_holder, null);
      ViewGroupHelper.getOverlay(host).remove(this);
      // From here on onViewAdded and moveHolderToTop throw, so later ghosts need a new holder.
      attached = false;
    }
  }
}
