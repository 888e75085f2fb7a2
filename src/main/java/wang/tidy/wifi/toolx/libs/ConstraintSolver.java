package wang.tidy.wifi.toolx.libs;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ConstraintSolver {
    /**
     * Splits the children into independent horizontal and vertical groups, then fixes a
     * wrap-content parent's size from the largest group. It returns false when no group sets a
     * size.
     */
    public static boolean solveWidgetGroup(AdLoadSuccess adLoadSuccess, MeasurePass.Callback measurer) {
        ArrayList<AdError2> children = adLoadSuccess.getChildren();
        int size = children.size();
        // Any child with neither axis resolved, or any FlowNode child, rules out the grouped solve
        // for the whole parent.
        for (int i = 0; i < size; i++) {
            AdError2 child = children.get(i);
            if (!isResolvedDimension(adLoadSuccess.getHorizontalBehavior(), adLoadSuccess.getVerticalBehavior(), child.getHorizontalBehavior(), child.getVerticalBehavior())) {
                return false;
            }
            if (child instanceof FlowNode) {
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
            AdError2 child = children.get(i);
            if (!isResolvedDimension(adLoadSuccess.getHorizontalBehavior(), adLoadSuccess.getVerticalBehavior(), child.getHorizontalBehavior(), child.getVerticalBehavior())) {
                AdLoadSuccess.measureChild(0, child, measurer, adLoadSuccess.measureSpec, MeasurePass.Spec.SELF_SIZE);
            }
            boolean isGuide = child instanceof GuideNode;
            if (isGuide) {
                GuideNode guide = (GuideNode) child;
                // Guide orientation 0 goes to the vertical list and 1 to the horizontal list. For
                // barriers it is the reverse, with 0 going to the horizontal list.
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
            if (child instanceof HelperNode) {
                if (child instanceof BarrierNode) {
                    BarrierNode barrier = (BarrierNode) child;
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
                    // Helpers other than barriers take part in both passes.
                    HelperNode helper = (HelperNode) child;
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
            // A child with no horizontal targets, that is neither a guide nor a barrier, would be
            // reached from no anchor, so it is seeded as a group root of its own.
            if (child.left.target == null && child.right.target == null && !isGuide && !(child instanceof BarrierNode)) {
                if (horizontalFree == null) {
                    horizontalFree = new ArrayList<>();
                }
                horizontalFree.add(child);
            }
            if (child.top.target == null && child.bottom.target == null && child.baseline.target == null && !isGuide && !(child instanceof BarrierNode)) {
                if (verticalFree == null) {
                    verticalFree = new ArrayList<>();
                }
                verticalFree.add(child);
            }
        }
        // Seeding order per pass: guides, helpers, the parent's anchor dependents, then free
        // children. Pass 0 runs fully before pass 1.
        ArrayList groups = new ArrayList<>();
        if (horizontalGuides != null) {
            for (GuideNode guide : (ArrayList<GuideNode>) horizontalGuides) {
                resolveChain(guide, 0, groups, null);
            }
        }
        if (horizontalHelpers != null) {
            for (HelperNode helper : (ArrayList<HelperNode>) horizontalHelpers) {
                WidgetCluster group = resolveChain(helper, 0, groups, null);
                helper.addDependents(groups, 0, group);
                group.cleanup(groups);
            }
        }
        AnchorPoint leftAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.LEFT);
        if (leftAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) leftAnchor.getDependents()) {
                resolveChain(dependent.owner, 0, groups, null);
            }
        }
        AnchorPoint rightAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.RIGHT);
        if (rightAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) rightAnchor.getDependents()) {
                resolveChain(dependent.owner, 0, groups, null);
            }
        }
        AnchorPoint centerAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.CENTER);
        if (centerAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) centerAnchor.getDependents()) {
                resolveChain(dependent.owner, 0, groups, null);
            }
        }
        if (horizontalFree != null) {
            for (AdError2 widget : (ArrayList<AdError2>) horizontalFree) {
                resolveChain(widget, 0, groups, null);
            }
        }
        if (verticalGuides != null) {
            for (GuideNode guide : (ArrayList<GuideNode>) verticalGuides) {
                resolveChain(guide, 1, groups, null);
            }
        }
        if (verticalHelpers != null) {
            for (HelperNode helper : (ArrayList<HelperNode>) verticalHelpers) {
                WidgetCluster group = resolveChain(helper, 1, groups, null);
                helper.addDependents(groups, 1, group);
                group.cleanup(groups);
            }
        }
        AnchorPoint topAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.TOP);
        if (topAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) topAnchor.getDependents()) {
                resolveChain(dependent.owner, 1, groups, null);
            }
        }
        AnchorPoint baselineAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.BASELINE);
        if (baselineAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) baselineAnchor.getDependents()) {
                resolveChain(dependent.owner, 1, groups, null);
            }
        }
        AnchorPoint bottomAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.BOTTOM);
        if (bottomAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) bottomAnchor.getDependents()) {
                resolveChain(dependent.owner, 1, groups, null);
            }
        }
        // CENTER dependents are walked again here, in the vertical pass.
        AnchorPoint verticalCenterAnchor = adLoadSuccess.getAnchor(AnchorPoint.AnchorType.CENTER);
        if (verticalCenterAnchor.getDependents() != null) {
            for (AnchorPoint dependent : (HashSet<AnchorPoint>) verticalCenterAnchor.getDependents()) {
                resolveChain(dependent.owner, 1, groups, null);
            }
        }
        if (verticalFree != null) {
            for (AdError2 widget : (ArrayList<AdError2>) verticalFree) {
                resolveChain(widget, 1, groups, null);
            }
        }
        for (int i = 0; i < size; i++) {
            AdError2 child = children.get(i);
            // A child with tied dimensions needs both axes solved together. Its horizontal group
            // is merged into its vertical group, which is then marked as orientation 2.
            if (child.areDimensionsTied()) {
                WidgetCluster horizontalGroup = findWidgetRun(groups, child.horizontalGroup);
                WidgetCluster verticalGroup = findWidgetRun(groups, child.verticalGroup);
                if (horizontalGroup != null && verticalGroup != null) {
                    horizontalGroup.moveTo(0, verticalGroup);
                    verticalGroup.setOrientation(2);
                    groups.remove(horizontalGroup);
                }
            }
        }
        // Zero or one group means there is nothing independent to split.
        if (groups.size() <= 1) {
            return false;
        }
        WidgetCluster horizontalWrap;
        if (adLoadSuccess.getHorizontalBehavior() == AdError2.SizeBehavior.WRAP_CONTENT) {
            horizontalWrap = null;
            int maxWidth = 0;
            // Groups of orientation 0 or 2 are measured. The widest one sets the parent width. For
            // example, widths 120 and 80 give a fixed width of 120, and the 120 group becomes
            // authoritative. On a tie the first group wins, and if every group measures 0 the
            // parent stays wrap-content.
            for (WidgetCluster group : (ArrayList<WidgetCluster>) groups) {
                if (group.getOrientation() == 1) {
                    continue;
                }
                group.setAuthoritative(false);
                int width = group.measureWrap(adLoadSuccess.getSolver(), 0);
                if (width > maxWidth) {
                    horizontalWrap = group;
                    maxWidth = width;
                }
            }
            if (horizontalWrap != null) {
                adLoadSuccess.setHorizontalBehavior(AdError2.SizeBehavior.FIXED);
                adLoadSuccess.setWidth(maxWidth);
                horizontalWrap.setAuthoritative(true);
            }
        } else {
            horizontalWrap = null;
        }
        WidgetCluster verticalWrap;
        if (adLoadSuccess.getVerticalBehavior() == AdError2.SizeBehavior.WRAP_CONTENT) {
            verticalWrap = null;
            int maxHeight = 0;
            // Same as the width step, for heights over groups of orientation 1 or 2.
            for (WidgetCluster group : (ArrayList<WidgetCluster>) groups) {
                if (group.getOrientation() == 0) {
                    continue;
                }
                group.setAuthoritative(false);
                int height = group.measureWrap(adLoadSuccess.getSolver(), 1);
                if (height > maxHeight) {
                    verticalWrap = group;
                    maxHeight = height;
                }
            }
            if (verticalWrap != null) {
                adLoadSuccess.setVerticalBehavior(AdError2.SizeBehavior.FIXED);
                adLoadSuccess.setHeight(maxHeight);
                verticalWrap.setAuthoritative(true);
            }
        } else {
            verticalWrap = null;
        }
        return horizontalWrap != null || verticalWrap != null;
    }

    /**
     * True when at least one axis is resolved. An axis is resolved when it is FIXED or
     * WRAP_CONTENT, or MATCH_PARENT under a parent that is not WRAP_CONTENT on that axis. For
     * example, MATCH_PARENT under a WRAP_CONTENT parent, together with an unresolved other axis,
     * gives false.
     */
    public static boolean isResolvedDimension(AdError2.SizeBehavior parentHorizontal, AdError2.SizeBehavior parentVertical, AdError2.SizeBehavior childHorizontal, AdError2.SizeBehavior childVertical) {
        boolean horizontalResolved;
        boolean isWrap;
        boolean matchesParent;
        boolean verticalResolved;
        Object fixed = AdError2.SizeBehavior.FIXED;
        Object wrapContent = AdError2.SizeBehavior.WRAP_CONTENT;
        if (childHorizontal == fixed) {
            horizontalResolved = true;
        } else {
            if (childHorizontal == wrapContent) {
                isWrap = true;
            } else {
                isWrap = false;
            }
            if (childHorizontal == AdError2.SizeBehavior.MATCH_PARENT && parentHorizontal != wrapContent) {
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
            if (childVertical == AdError2.SizeBehavior.MATCH_PARENT && parentVertical != wrapContent) {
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
     * Puts the widget into a group for the given orientation and follows its anchors' dependents
     * recursively. Returns the group the widget ends up in.
     */
    public static WidgetCluster resolveChain(AdError2 widget, int orientation, ArrayList groups, WidgetCluster group) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroup;
        } else {
            groupId = widget.verticalGroup;
        }
        // A widget already in another group pulls the current group into that one, and the current
        // group is removed from the list.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetCluster candidate = (WidgetCluster) groups.get(i);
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
            // The widget is already in the current group, so it returns without recursing. This is
            // what ends walks around cycles.
            return group;
        }
        if (group == null) {
            if (widget instanceof HelperNode) {
                // A helper with no group yet joins the group of its dependents, if there is one.
                int dependentGroupId = ((HelperNode) widget).findGroupId(orientation);
                if (dependentGroupId != -1) {
                    for (int i = 0; i < groups.size(); i++) {
                        WidgetCluster candidate = (WidgetCluster) groups.get(i);
                        if (candidate.getId() == dependentGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetCluster(orientation);
            }
            groups.add(group);
        }
        // Anchors are followed only when add reports true.
        if (group.add(widget)) {
            if (widget instanceof GuideNode) {
                GuideNode guide = (GuideNode) widget;
                // A guide's anchor is searched with the opposite index: orientation 0 uses 1, and
                // orientation 1 uses 0.
                guide.getAnchor().findDependents(guide.getOrientation() == 0 ? 1 : 0, groups, group);
            }
            if (orientation == 0) {
                widget.horizontalGroup = group.getId();
                widget.left.findDependents(orientation, groups, group);
                widget.right.findDependents(orientation, groups, group);
            } else {
                widget.verticalGroup = group.getId();
                widget.top.findDependents(orientation, groups, group);
                widget.baseline.findDependents(orientation, groups, group);
                widget.bottom.findDependents(orientation, groups, group);
            }
            // The center anchor is followed in both orientations.
            widget.center.findDependents(orientation, groups, group);
        }
        return group;
    }

    /**
     * Linear search by id. Returns null if no group has that id.
     */
    public static WidgetCluster findWidgetRun(ArrayList groups, int id) {
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            WidgetCluster group = (WidgetCluster) groups.get(i);
            if (id == group.id) {
                return group;
            }
        }
        return null;
    }
}
