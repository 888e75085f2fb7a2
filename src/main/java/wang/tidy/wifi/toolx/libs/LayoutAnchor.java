/*
 * Models one side or center of a ConstraintWidget for layout solving. An anchor links to a target
 * anchor with an offset and an optional offset for when the target is gone, and the target records
 * the link back in its dependents set, so links can be walked both ways. connectWithOptions checks
 * compatibility through isValidConnection before linking, and reset undoes both sides of a link.
 * getResolvedMargin picks the distance to use from the owner's and target's visibility, and
 * addDependentsToSolver passes each dependent's owner to ConstraintSolver.resolveChain.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class LayoutAnchor {
    public final ConstraintWidget owner;
    public final AnchorType type;
    /**
     * The anchor this one is linked to; null means unconnected, which is what isConnected reports.
     */
    public LayoutAnchor target;
    /**
     * Anchors whose target is this one. It is created on the first link and set back to null by
     * reset, including when the last dependent leaves.
     */
    public HashSet dependents = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no gone offset is set; getResolvedMargin then ignores the target's
     * visibility.
     */
    public int goneOffset = Integer.MIN_VALUE;
    /**
     * Kept apart from offset; getMargin reports it only while marginSet is true.
     */
    public int margin;
    public boolean marginSet;
    public SolverVariable solverVariable;

    public LayoutAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Plain link with no gone offset and the compatibility check applied.
     */
    public boolean connect(LayoutAnchor target, int offset) {
        return this.connectWithOptions(target, offset, Integer.MIN_VALUE, false);
    }

    /**
     * A null target unlinks through reset and still reports success. forced skips
     * isValidConnection; otherwise an incompatible target is refused with false and nothing
     * changes. On success this anchor is added to the target's dependents, which are created on
     * demand.
     */
    public boolean connectWithOptions(LayoutAnchor target, int offset, int goneOffset, boolean forced) {
        if (target == null) {
            this.reset();
            return true;
        } else if (!forced && !this.isValidConnection(target)) {
            return false;
        } else {
            this.target = target;
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }

            HashSet targetDependents = this.target.dependents;
            if (targetDependents != null) {
                targetDependents.add(this);
            }

            this.offset = offset;
            this.goneOffset = goneOffset;
            return true;
        }
    }

    /**
     * Resolves the chain of the widget owning each dependent anchor; the group, list and
     * dependency group are passed through unchanged.
     */
    public void addDependentsToSolver(int group, ArrayList list, WidgetGroup dependencyGroup) {
        HashSet dependents = this.dependents;
        if (dependents != null) {
            Iterator iterator = dependents.iterator();

            while (iterator.hasNext()) {
                LayoutAnchor dependent = (LayoutAnchor) iterator.next();
                ConstraintSolver.resolveChain(dependent.owner, group, list, dependencyGroup);
            }
        }

    }

    public HashSet getDependents() {
        return this.dependents;
    }

    /**
     * Reports 0 until setMargin has been called.
     */
    public int getMargin() {
        int value;
        if (this.marginSet) {
            value = this.margin;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Example with offset 16 and goneOffset 4: a gone owner gives 0; a gone target gives 4; a
     * visible or missing target gives 16. With goneOffset unset the result is 16 whatever the
     * target's visibility.
     */
    public int getResolvedMargin() {
        int fallback = this.offset;
        int result;
        // 8 is the gone visibility
        if (this.owner.getVisibility() == 8) {
            result = 0;
        } else if (this.goneOffset != Integer.MIN_VALUE) {
            LayoutAnchor targetAnchor = this.target;
            result = fallback;
            if (targetAnchor != null) {
                result = fallback;
                if (targetAnchor.owner.getVisibility() == 8) {
                    result = this.goneOffset;
                }
            }
        } else {
            result = this.offset;
        }

        return result;
    }

    /**
     * Maps the anchor to the opposite side of its owner, so LEFT gives the owner's right anchor
     * and TOP its bottom. Baseline, center and NONE anchors have no opposite side and give null.
     */
    public final ConstraintAnchor getOwnerSideAnchor() {
        switch (this.type) {
            case BOTTOM:
                return this.owner.mTop;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            case LEFT:
                return this.owner.mRight;
            case RIGHT:
                return this.owner.mLeft;
            case TOP:
                return this.owner.mBottom;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public ConstraintWidget getOwner() {
        return this.owner;
    }

    public SolverVariable getSolverVariable() {
        return this.solverVariable;
    }

    public LayoutAnchor getTarget() {
        return this.target;
    }

    public AnchorType getType() {
        return this.type;
    }

    /**
     * True once any dependent's owner has its opposite side connected; a null or exhausted set
     * gives false.
     */
    public boolean isConnectedToSolid() {
        HashSet dependents = this.dependents;
        boolean connected = false;
        if (dependents == null) {
            return false;
        } else {
            Iterator iterator = dependents.iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((LayoutAnchor) iterator.next()).getOwnerSideAnchor().isConnected());

            connected = true;
            return connected;
        }
    }

    /**
     * Checks the size as well, so an empty but non-null set counts as no dependents.
     */
    public boolean hasDependents() {
        if (this.dependents == null) {
            return false;
        } else {
            boolean none = false;
            boolean result = none;
            if (this.dependents.size() > 0) {
                result = true;
            }

            return result;
        }
    }

    public boolean hasMargin() {
        return this.marginSet;
    }

    public boolean isConnected() {
        boolean connected;
        if (this.target != null) {
            connected = true;
        } else {
            connected = false;
        }

        return connected;
    }

    /**
     * Equal types always match, except that two baselines need both owners to have a baseline.
     * Otherwise TOP and BOTTOM accept each other, plus CENTER_Y on a Guideline; LEFT and RIGHT
     * accept each other, plus CENTER_X on a Guideline. BASELINE accepts anything except LEFT and
     * RIGHT, and CENTER accepts anything except BASELINE, CENTER_X and CENTER_Y. CENTER_X,
     * CENTER_Y and NONE accept no other type. For example, LEFT to a Guideline's CENTER_X gives
     * true, and LEFT to TOP gives false.
     */
    public boolean isValidConnection(LayoutAnchor anchor) {
        boolean result;
        boolean matches;
        boolean verticalMatch;
        label94:
        {
            result = false;
            if (anchor == null) {
                return false;
            } else {
                AnchorType otherType = anchor.getType();
                AnchorType ownType = this.type;
                if (otherType == ownType) {
                    if (ownType == AnchorType.BASELINE) {
                        result = anchor.getOwner().hasBaseline();
                        boolean bothBaseline = result;
                        if (result) {
                            result = this.getOwner().hasBaseline();
                            bothBaseline = result;
                        }

                        return bothBaseline;
                    } else {
                        return true;
                    }
                } else {
                    switch (this.type) {
                        case BOTTOM:
                        case TOP:
                            if (otherType != AnchorType.TOP && otherType != AnchorType.BOTTOM) {
                                verticalMatch = false;
                            } else {
                                verticalMatch = true;
                            }

                            boolean verticalValid = verticalMatch;
                            if (anchor.getOwner() instanceof Guideline) {
                                if (!verticalMatch && otherType != AnchorType.CENTER_Y) {
                                    verticalValid = false;
                                } else {
                                    verticalValid = true;
                                }
                            }

                            return verticalValid;
                        case BASELINE:
                            if (otherType == AnchorType.LEFT || otherType == AnchorType.RIGHT) {
                                matches = true;
                            } else {
                                matches = false;
                            }

                            return !matches;
                        case CENTER:
                            if (otherType != AnchorType.BASELINE && otherType != AnchorType.CENTER_X && otherType != AnchorType.CENTER_Y) {
                                matches = true;
                            } else {
                                matches = false;
                            }

                            return matches;
                        case LEFT:
                        case RIGHT:
                            if (otherType == AnchorType.LEFT || otherType == AnchorType.RIGHT) {
                                matches = true;
                            } else {
                                matches = false;
                            }

                            boolean horizontalValid = matches;
                            if (anchor.getOwner() instanceof Guideline) {
                                if (!matches && otherType != AnchorType.CENTER_X) {
                                    // Leaves the block with matches false, so the code after it
                                    // returns false.
                                    break label94;
                                }

                                horizontalValid = true;
                            }

                            return horizontalValid;
                        case CENTER_X:
                        case CENTER_Y:
                        case NONE:
                            break;
                        default:
                            throw new AssertionError(this.type.name());
                    }

                    return false;
                }
            }
        }

        if (matches) {
            result = true;
        }

        return result;
    }

    /**
     * Unlinks from the target, dropping the target's set once it is empty, then clears every link
     * and margin field. Anchors that target this one keep their target field even though this
     * anchor's dependents set is dropped.
     */
    public void reset() {
        LayoutAnchor target = this.target;
        if (target != null) {
            HashSet targetDependents = target.dependents;
            if (targetDependents != null) {
                targetDependents.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }

        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.goneOffset = Integer.MIN_VALUE;
        this.marginSet = false;
        this.margin = 0;
    }

    /**
     * Clears only the margin, leaving the link and offsets in place.
     */
    public void resetMargin() {
        this.marginSet = false;
        this.margin = 0;
    }

    /**
     * The first call creates an unnamed UNRESTRICTED variable; later calls reset and reuse the
     * same object.
     */
    public void ensureSolverVariable(Cache cache) {
        SolverVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, (String) null);
        } else {
            variable.reset();
        }

    }

    /**
     * Ignored while unconnected, and overwritten by the next connect or reset.
     */
    public void setGoneMargin(int goneMargin) {
        if (this.isConnected()) {
            this.goneOffset = goneMargin;
        }

    }

    /**
     * Sets the flag too, so getMargin and hasMargin report the value.
     */
    public void setMargin(int margin) {
        this.margin = margin;
        this.marginSet = true;
    }

    /**
     * Builds "debugName:TYPE"; for example, a widget named "button" with a LEFT anchor gives
     * "button:LEFT".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.owner.getDebugName());
        builder.append(":");
        builder.append(this.type.toString());
        return builder.toString();
    }

    /**
     * Anchor kinds that isValidConnection checks against each other and that getOwnerSideAnchor
     * maps to opposite sides.
     */
    public static enum AnchorType {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y;
    }
}
