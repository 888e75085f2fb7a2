package wang.tidy.wifi.toolx.libs;

/**
 * Registered under the APP_OPEN_AD tag. It never removes itself, and its callback gets TRUE on
 * each onAdLoaded.
 */
public final class SplashListener extends AdEventListener2 {
   public final RenderCallback callback;

   public SplashListener(RenderCallback callback) {
      super("APP_OPEN_AD");
      this.callback = callback;
   }

   @Override
   public void onAdLoaded(AdConfig adInfo, boolean shouldResume) {
      this.callback.invoke(Boolean.TRUE);
   }
}
