/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets and Rect.
 * Every factory goes through create, which returns the shared EMPTY instance when all sides are
 * zero. Because equals compares fields, equality never depends on which instance a factory
 * returned.
 */
package wang.tidy.wifi.toolx.libs;

import android.graphics.Insets;
import android.graphics.Rect;

public final class CompatInsets {
    public static final CompatInsets EMPTY = new CompatInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public static abstract class PlatformInsets {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the maximum on each side: (10,0,0,5) and (0,8,0,2) give (10,8,0,5), which create
     * returns as a new instance.
     */
    public static CompatInsets max(CompatInsets compatInsets, CompatInsets compatInsets2) {
        return create(Math.max(compatInsets.left, compatInsets2.left), Math.max(compatInsets.top, compatInsets2.top), Math.max(compatInsets.right, compatInsets2.right), Math.max(compatInsets.bottom, compatInsets2.bottom));
    }

    public static CompatInsets create(int left, int top, int right, int bottom) {
        // Any all-zero input returns the same EMPTY object, so callers may compare it by identity,
        // though equals works either way.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? EMPTY : new CompatInsets(left, top, right, bottom);
    }

    /**
     * Copies the rect's left, top, right and bottom fields unchanged as inset amounts; they are
     * not turned into a width or height.
     */
    public static CompatInsets fromRect(Rect rect) {
        return create(rect.left, rect.top, rect.right, rect.bottom);
    }

    public Insets toInsets() {
        return PlatformInsets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CompatInsets.class != obj.getClass()) {
            return false;
        }
        CompatInsets compatInsets = (CompatInsets) obj;
        return this.bottom == compatInsets.bottom && this.left == compatInsets.left && this.right == compatInsets.right && this.top == compatInsets.top;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over left, top, right and bottom in that order; for example,
        // (1,2,3,4) gives 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    public static CompatInsets fromInsets(Insets insets) {
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }
}
