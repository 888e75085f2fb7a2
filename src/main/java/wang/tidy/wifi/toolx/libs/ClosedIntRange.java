/*
 * Inclusive integer range with step 1, built on Kotlin's IntProgression. Any range whose first
 * value exceeds its last counts as empty. All empty ranges are equal to each other and hash to -1,
 * and EMPTY (1..0) is the shared empty instance.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class ClosedIntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    public static final ClosedIntRange EMPTY = new ClosedIntRange(1, 0);

    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    public static final class Companion {
        public Companion() {
        }

        public final ClosedIntRange getEmpty() {
            return ClosedIntRange.getEmpty();
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ClosedIntRange(int startInclusive, int endInclusive) {
        super(startInclusive, endInclusive, 1);
    }

    public static final ClosedIntRange getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClosedIntRange)) {
            return false;
        }
        // Bounds are compared unless both sides are empty, so 5..2 equals 1..0, while 1..3 differs
        // from 1..4.
        if (!isEmpty() || !((ClosedIntRange) obj).isEmpty()) {
            ClosedIntRange other = (ClosedIntRange) obj;
            if (getFirst() != other.getFirst() || getLast() != other.getLast()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 3..5 this gives 3*31+5 = 98.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    /**
     * Checks the bounds directly, so no value is contained in an empty range such as 1..0.
     */
    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public String toString() {
        // Empty ranges still print their bounds, for example "1..0".
        return getFirst() + ".." + getLast();
    }
}
