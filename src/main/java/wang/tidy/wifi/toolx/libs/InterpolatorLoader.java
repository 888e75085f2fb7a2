/*
 * Loads an Interpolator for the given context from an animation resource id, through
 * AnimationUtils.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public abstract class InterpolatorLoader {
    public static Interpolator loadInterpolator(Context context, int resId) {
        return AnimationUtils.loadInterpolator(context, resId);
    }
}
