package wang.tidy.wifi.toolx.libs;

public class DirectionalPair {
    /**
     * The left value of the pair. In RTL, left value is the "end", otherwise it's the "start"
     */
    public int left = 0;

    /**
     * The right value of the pair. In RTL, right value is the "start", otherwise it's the "end"
     */
    public int right = 0;

    /**
     * Explicitly set "start" value, left or right depends on the layout direction
     */
    public int explicitStart = Integer.MIN_VALUE;

    /**
     * Explicitly set "end" value, left or right depends on the layout direction
     */
    public int explicitEnd = Integer.MIN_VALUE;

    /**
     * The left value used when no explicit value applies
     */
    public int defaultStart = 0;

    /**
     * The right value used when no explicit value applies
     */
    public int defaultEnd = 0;

    /**
     * The direction setting
     */
    public boolean isRtl = false;

    /** Whether setExplicitValues was called after the last setDefaultValues. If false, setRtl ignores the explicit values. */
    public boolean hasExplicitValues = false;

    public int getStart() {
        return isRtl ? right : left;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getEnd() {
        return isRtl ? left : right;
    }

    /**
     * Integer.MIN_VALUE means "leave this side unchanged". Any call clears hasExplicitValues, even
     * one that changes nothing.
     */
    public void setDefaultValues(int defaultStart, int defaultEnd) {
        hasExplicitValues = false;
        if (defaultStart != Integer.MIN_VALUE) {
            this.defaultStart = defaultStart;
            left = defaultStart;
        }
        if (defaultEnd != Integer.MIN_VALUE) {
            this.defaultEnd = defaultEnd;
            right = defaultEnd;
        }
    }

    /**
     * Returns early when the direction is unchanged. Otherwise both sides are recomputed from the
     * defaults, with the explicit values applied first if they are set.
     */
    public void setRtl(boolean rtl) {
        if (rtl == isRtl) {
            return;
        }
        isRtl = rtl;
        if (hasExplicitValues) {
            if (rtl) {
                // Example: RTL with explicitStart 10, explicitEnd MIN_VALUE and defaults 4 and 6
                // gives left 4, right 10.
                left = explicitEnd != Integer.MIN_VALUE ? explicitEnd : defaultStart;
                right = explicitStart != Integer.MIN_VALUE ? explicitStart : defaultEnd;
            } else {
                left = explicitStart != Integer.MIN_VALUE ? explicitStart : defaultStart;
                right = explicitEnd != Integer.MIN_VALUE ? explicitEnd : defaultEnd;
            }
        } else {
            left = defaultStart;
            right = defaultEnd;
        }
    }

    /**
     * A MIN_VALUE argument is still stored, but the matching side keeps its current value.
     */
    public void setExplicitValues(int explicitStart, int explicitEnd) {
        this.explicitStart = explicitStart;
        this.explicitEnd = explicitEnd;
        hasExplicitValues = true;
        if (isRtl) {
            if (explicitEnd != Integer.MIN_VALUE) {
                left = explicitEnd;
            }
            if (explicitStart != Integer.MIN_VALUE) {
                right = explicitStart;
            }
        } else {
            if (explicitStart != Integer.MIN_VALUE) {
                left = explicitStart;
            }
            if (explicitEnd != Integer.MIN_VALUE) {
                right = explicitEnd;
            }
        }
    }
}
