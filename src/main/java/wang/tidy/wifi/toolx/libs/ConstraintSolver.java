/*
 * Splits a ConstraintWidgetContainer's children into connected WidgetGroups and, for each axis
 * where the container wraps its content, fixes the container's size to the largest group's
 * measured extent. solveWidgetGroup first gives up when any child is a Flow or has neither
 * dimension resolved per isResolvedDimension, then sorts guidelines, helpers and unanchored
 * widgets into per-pass lists. It seeds resolveChain for the horizontal and then the vertical pass
 * in a set order; resolveChain spreads each seed through anchor dependents and merges groups whose
 * ids meet, all in one shared list. Groups of widgets with tied dimensions are then fused, found
 * by id through findWidgetRun.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Flow;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ConstraintSolver {
    /**
     * Returns true only when this call turned at least one wrap-content axis of adLoadSuccess into
     * a FIXED size; every early exit returns false without touching the container's dimension
     * behaviour. The group list and each child's horizontalGroup and verticalGroup ids still
     * change as a side effect when the result is false.
     */
    public static boolean solveWidgetGroup(ConstraintWidgetContainer adLoadSuccess, BasicMeasure.Measurer measurer) {
        ArrayList<ConstraintWidget> children = adLoadSuccess.getChildren();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget child = children.get(i);
            // A child fails when neither of its axes is resolved; one such child, or one Flow
            // anywhere, ends the whole pass with false before any grouping.
            if (!isResolvedDimension(adLoadSuccess.getHorizontalDimensionBehaviour(), adLoadSuccess.getVerticalDimensionBehaviour(), child.getHorizontalDimensionBehaviour(), child.getVerticalDimensionBehaviour())) {
                return false;
            }
            if (child instanceof Flow) {
                return false;
            }
        }
        // Lists are named after the pass (horizontal or vertical) in which they are grouped
        ArrayList horizontalGuides = null;
        ArrayList horizontalHelpers = null;
        ArrayList verticalGuides = null;
        ArrayList verticalHelpers = null;
        ArrayList horizontalFree = null;
        ArrayList verticalFree = null;
        for (int i = 0; i < size; i++) {
            ConstraintWidget child = children.get(i);
            if (!isResolvedDimension(adLoadSuccess.getHorizontalDimensionBehaviour(), adLoadSuccess.getVerticalDimensionBehaviour(), child.getHorizontalDimensionBehaviour(), child.getVerticalDimensionBehaviour())) {
                ConstraintWidgetContainer.measure(0, child, measurer, adLoadSuccess.mMeasure, BasicMeasure.Measure.SELF_DIMENSIONS);
            }
            boolean isGuide = child instanceof Guideline;
            if (isGuide) {
                Guideline guide = (Guideline) child;
                // Orientation 0 guidelines join the vertical pass and orientation 1 the horizontal
                // pass, while barriers below go the other way, with orientation 0 joining the
                // horizontal pass.
                if (guide.getOrientation() == 0) {
                    if (verticalGuides == null) {
                        verticalGuides = new ArrayList<>();
                    }
                    verticalGuides.add(guide);
                }
                if (guide.getOrientation() == 1) {
                    if (horizontalGuides == null) {
                        horizontalGuides = new ArrayList<>();
                    }
                    horizontalGuides.add(guide);
                }
            }
            if (child instanceof HelperWidget) {
                if (child instanceof Barrier) {
                    Barrier barrier = (Barrier) child;
                    if (barrier.getOrientation() == 0) {
                        if (horizontalHelpers == null) {
                            horizontalHelpers = new ArrayList<>();
                        }
                        horizontalHelpers.add(barrier);
                    }
                    if (barrier.getOrientation() == 1) {
                        if (verticalHelpers == null) {
                            verticalHelpers = new ArrayList<>();
                        }
                        verticalHelpers.add(barrier);
                    }
                } else {
                    // Any helper that is not a Barrier is seeded in both passes.
                    HelperWidget helper = (HelperWidget) child;
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }
                    horizontalHelpers.add(helper);
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }
                    verticalHelpers.add(helper);
                }
            }
            // Widgets whose left and right anchors target nothing get their own seed in the
            // horizontal pass; guidelines and barriers are left out because the lists above seed
            // them.
            if (child.mLeft.mTarget == null && child.mRight.mTarget == null && !isGuide && !(child instanceof Barrier)) {
                if (horizontalFree == null) {
                    horizontalFree = new ArrayList<>();
                }
                horizontalFree.add(child);
            }
            // The vertical check also requires an unattached baseline, since a baseline link ties
            // the widget vertically.
            if (child.mTop.mTarget == null && child.mBottom.mTarget == null && child.mBaseline.mTarget == null && !isGuide && !(child instanceof Barrier)) {
                if (verticalFree == null) {
                    verticalFree = new ArrayList<>();
                }
                verticalFree.add(child);
            }
        }
        // One list receives the groups of both passes; resolveChain adds, merges and removes
        // entries in it, so its contents depend on the seeding order below.
        ArrayList groups = new ArrayList<>();
        // Horizontal pass seeds, in order: guidelines, helpers, widgets hanging off the
        // container's left, right and center anchors, then unattached widgets.
        if (horizontalGuides != null) {
            for (Guideline guide : (ArrayList<Guideline>) horizontalGuides) {
                resolveChain(guide, 0, groups, null);
            }
        }
        if (horizontalHelpers != null) {
            for (HelperWidget helper : (ArrayList<HelperWidget>) horizontalHelpers) {
                WidgetGroup group = resolveChain(helper, 0, groups, null);
                // The helper's group goes to addDependents so its dependents join it in this
                // orientation, and cleanup then runs against the shared list.
                helper.addDependents(groups, 0, group);
                group.cleanup(groups);
            }
        }
        ConstraintAnchor leftAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.LEFT);
        if (leftAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) leftAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 0, groups, null);
            }
        }
        ConstraintAnchor rightAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.RIGHT);
        if (rightAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) rightAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 0, groups, null);
            }
        }
        // The container's CENTER anchor is read in both passes; the orientation argument decides
        // which group id of each dependent owner is used.
        ConstraintAnchor centerAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.CENTER);
        if (centerAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) centerAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 0, groups, null);
            }
        }
        if (horizontalFree != null) {
            for (ConstraintWidget widget : (ArrayList<ConstraintWidget>) horizontalFree) {
                resolveChain(widget, 0, groups, null);
            }
        }
        // Vertical pass seeds mirror the horizontal ones, with the top, baseline, bottom and
        // center anchors in place of left, right and center.
        if (verticalGuides != null) {
            for (Guideline guide : (ArrayList<Guideline>) verticalGuides) {
                resolveChain(guide, 1, groups, null);
            }
        }
        if (verticalHelpers != null) {
            for (HelperWidget helper : (ArrayList<HelperWidget>) verticalHelpers) {
                WidgetGroup group = resolveChain(helper, 1, groups, null);
                helper.addDependents(groups, 1, group);
                group.cleanup(groups);
            }
        }
        ConstraintAnchor topAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.TOP);
        if (topAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) topAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 1, groups, null);
            }
        }
        ConstraintAnchor baselineAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.BASELINE);
        if (baselineAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) baselineAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 1, groups, null);
            }
        }
        ConstraintAnchor bottomAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.BOTTOM);
        if (bottomAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) bottomAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 1, groups, null);
            }
        }
        ConstraintAnchor verticalCenterAnchor = adLoadSuccess.getAnchor(ConstraintAnchor.Type.CENTER);
        if (verticalCenterAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) verticalCenterAnchor.getDependents()) {
                resolveChain(dependent.mOwner, 1, groups, null);
            }
        }
        if (verticalFree != null) {
            for (ConstraintWidget widget : (ArrayList<ConstraintWidget>) verticalFree) {
                resolveChain(widget, 1, groups, null);
            }
        }
        for (int i = 0; i < size; i++) {
            ConstraintWidget child = children.get(i);
            // A tied widget's horizontal group is moved into its vertical group, which gets
            // orientation 2 and stays while the horizontal one is removed; if either id has no
            // group in the list, nothing is merged.
            if (child.oppositeDimensionsTied()) {
                WidgetGroup horizontalGroup = findWidgetRun(groups, child.horizontalGroup);
                WidgetGroup verticalGroup = findWidgetRun(groups, child.verticalGroup);
                if (horizontalGroup != null && verticalGroup != null) {
                    horizontalGroup.moveTo(0, verticalGroup);
                    verticalGroup.setOrientation(2);
                    groups.remove(horizontalGroup);
                }
            }
        }
        // With zero or one group left after merging, the pass ends with false and no size is
        // fixed.
        if (groups.size() <= 1) {
            return false;
        }
        WidgetGroup horizontalWrap;
        // Only groups of orientation 0 or 2 are measured for width, each first made
        // non-authoritative; the widest wins, so widths 120, 300 and 300 pick the first 300
        // because the comparison is strict.
        if (adLoadSuccess.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            horizontalWrap = null;
            int maxWidth = 0;
            for (WidgetGroup group : (ArrayList<WidgetGroup>) groups) {
                if (group.getOrientation() == 1) {
                    continue;
                }
                group.setAuthoritative(false);
                int width = group.measureWrap(adLoadSuccess.getSystem(), 0);
                // A group measuring 0 is never chosen, so if every width is 0 the container keeps
                // WRAP_CONTENT and this axis adds nothing to the result.
                if (width > maxWidth) {
                    horizontalWrap = group;
                    maxWidth = width;
                }
            }
            if (horizontalWrap != null) {
                // The container switches to FIXED at the winning width, and only the winning group
                // is marked authoritative.
                adLoadSuccess.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                adLoadSuccess.setWidth(maxWidth);
                horizontalWrap.setAuthoritative(true);
            }
        } else {
            horizontalWrap = null;
        }
        WidgetGroup verticalWrap;
        // Height mirrors width: groups of orientation 1 or 2 are measured, the tallest fixes the
        // height and is the only authoritative one among those measured.
        if (adLoadSuccess.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            verticalWrap = null;
            int maxHeight = 0;
            for (WidgetGroup group : (ArrayList<WidgetGroup>) groups) {
                if (group.getOrientation() == 0) {
                    continue;
                }
                group.setAuthoritative(false);
                int height = group.measureWrap(adLoadSuccess.getSystem(), 1);
                if (height > maxHeight) {
                    verticalWrap = group;
                    maxHeight = height;
                }
            }
            if (verticalWrap != null) {
                adLoadSuccess.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                adLoadSuccess.setHeight(maxHeight);
                verticalWrap.setAuthoritative(true);
            }
        } else {
            verticalWrap = null;
        }
        // True if either axis was fixed here, for example a wrap-content width settled while the
        // height was already FIXED.
        return horizontalWrap != null || verticalWrap != null;
    }

    /**
     * An axis counts as resolved when the child is FIXED or WRAP_CONTENT on it, or MATCH_PARENT
     * while the parent does not wrap on that axis; anything else, such as MATCH_CONSTRAINT, is
     * unresolved. The result is false only when both axes are unresolved, e.g. MATCH_CONSTRAINT
     * across and MATCH_PARENT down inside a parent that wraps its height.
     */
    public static boolean isResolvedDimension(ConstraintWidget.DimensionBehaviour parentHorizontal, ConstraintWidget.DimensionBehaviour parentVertical, ConstraintWidget.DimensionBehaviour childHorizontal, ConstraintWidget.DimensionBehaviour childVertical) {
        boolean horizontalResolved;
        boolean isWrap;
        boolean matchesParent;
        boolean verticalResolved;
        Object fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        Object wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (childHorizontal == fixed) {
            horizontalResolved = true;
        } else {
            if (childHorizontal == wrapContent) {
                isWrap = true;
            } else {
                isWrap = false;
            }
            if (childHorizontal == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && parentHorizontal != wrapContent) {
                matchesParent = true;
            } else {
                matchesParent = false;
            }
            if (!isWrap) {
                horizontalResolved = matchesParent;
            } else {
                horizontalResolved = true;
            }
        }
        if (childVertical == fixed) {
            verticalResolved = true;
        } else {
            if (childVertical == wrapContent) {
                isWrap = true;
            } else {
                isWrap = false;
            }
            if (childVertical == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && parentVertical != wrapContent) {
                matchesParent = true;
            } else {
                matchesParent = false;
            }
            if (!isWrap) {
                verticalResolved = matchesParent;
            } else {
                verticalResolved = true;
            }
        }
        if (horizontalResolved || verticalResolved) {
            return true;
        }
        return false;
    }

    /**
     * Puts widget into a group for the orientation (0 horizontal, otherwise vertical) and returns
     * it; group is the group the caller is filling, or null when seeding, and the result is never
     * null.
     */
    public static WidgetGroup resolveChain(ConstraintWidget widget, int orientation, ArrayList groups, WidgetGroup group) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroup;
        } else {
            groupId = widget.verticalGroup;
        }
        // A widget already carrying an id other than group's, or any id when group is null, pulls
        // the work into that existing group: a given group has its widgets moved there and is
        // dropped from the list. If the id is not in the list, group stays as passed.
        if (groupId != -1 && (group == null || groupId != group.getId())) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup candidate = (WidgetGroup) groups.get(i);
                if (candidate.getId() == groupId) {
                    if (group != null) {
                        group.moveTo(orientation, candidate);
                        groups.remove(group);
                    }
                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget is already in group, so the walk ends here without visiting its anchors
            // again.
            return group;
        }
        if (group == null) {
            // With no group yet, a helper first reuses the group its dependents report for this
            // orientation; failing that a fresh group of this orientation is made, and the group
            // is appended to the list.
            if (widget instanceof HelperWidget) {
                int dependentGroupId = ((HelperWidget) widget).findGroupInDependents(orientation);
                if (dependentGroupId != -1) {
                    for (int i = 0; i < groups.size(); i++) {
                        WidgetGroup candidate = (WidgetGroup) groups.get(i);
                        if (candidate.getId() == dependentGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetGroup(orientation);
            }
            groups.add(group);
        }
        // Anchors are walked only when add returns true. The group id is stored before the walk,
        // so a later resolveChain call for this widget with the same group returns at once.
        if (group.add(widget)) {
            if (widget instanceof Guideline) {
                Guideline guide = (Guideline) widget;
                // A guideline's own anchor is walked in the axis opposite its orientation value: 0
                // walks with 1, and 1 with 0.
                guide.getAnchor().findDependents(guide.getOrientation() == 0 ? 1 : 0, groups, group);
            }
            if (orientation == 0) {
                widget.horizontalGroup = group.getId();
                widget.mLeft.findDependents(orientation, groups, group);
                widget.mRight.findDependents(orientation, groups, group);
            } else {
                widget.verticalGroup = group.getId();
                widget.mTop.findDependents(orientation, groups, group);
                widget.mBaseline.findDependents(orientation, groups, group);
                widget.mBottom.findDependents(orientation, groups, group);
            }
            // The center anchor is walked in either pass.
            widget.mCenter.findDependents(orientation, groups, group);
        }
        return group;
    }

    /**
     * Linear search by group id; returns the first match, or null when no group in the list has
     * that id.
     */
    public static WidgetGroup findWidgetRun(ArrayList groups, int id) {
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            WidgetGroup group = (WidgetGroup) groups.get(i);
            if (id == group.getId()) {
                return group;
            }
        }
        return null;
    }
}
