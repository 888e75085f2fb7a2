/*
 * Resolves an animation interpolator from a resource id, or falls back to a default the caller
 * supplies.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public final class InterpolatorResolver {
  /**
   * Stateless shared instance.
   */
  public static final InterpolatorResolver instance = new InterpolatorResolver();

  public final Interpolator resolve(Context context, int resId, Interpolator defaultInterpolator) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(defaultInterpolator, "defaultInterpolator");
    // Ids of zero or below count as unset and return the default without touching resources. A
    // positive id that names no interpolator makes AnimationUtils throw.
    if (resId <= 0) {
      return defaultInterpolator;
    }
    Interpolator interpolator = AnimationUtils.loadInterpolator(context, resId);
    Intrinsics.checkNotNullExpressionValue(interpolator, "AnimationUtils.loadInterpolator(context, resId)");
    return interpolator;
  }
}
