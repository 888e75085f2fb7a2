/*
 * Computes the padding that a rounded-corner shadow needs on each side.
 */
package wang.tidy.wifi.toolx.libs;

import android.graphics.drawable.Drawable;

public abstract class RoundedShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float calculateVerticalPadding(float shadowSize, float cornerRadius, boolean addCornerPadding) {
        if (addCornerPadding) {
            // The vertical shadow counts 1.5 times; with shadow 4 and radius 10 this is 6 +
            // 0.293*10, about 8.93.
            return (float) ((shadowSize * 1.5f) + ((1.0d - COS_45) * cornerRadius));
        }
        return shadowSize * 1.5f;
    }

    public static float calculateHorizontalPadding(float shadowSize, float cornerRadius, boolean addCornerPadding) {
        if (addCornerPadding) {
            // Same corner term without the 1.5 factor: shadow 4 and radius 10 give about 6.93.
            return (float) (shadowSize + ((1.0d - COS_45) * cornerRadius));
        }
        return shadowSize;
    }
}
