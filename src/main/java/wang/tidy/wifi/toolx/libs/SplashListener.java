/*
 * Scoped to APP_OPEN_AD events, it passes TRUE to the finish callback on every onAdLoaded it
 * receives and stays registered afterwards.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function1;

public final class SplashListener extends BaseAdListener {
   public final Function1 callback;

   public SplashListener(Function1 callback) {
      super("APP_OPEN_AD");
      this.callback = callback;
   }

   @Override
   public void onAdLoaded(AdConfig adInfo, boolean shouldResume) {
      this.callback.invoke(Boolean.TRUE);
   }
}
