/*
 * Drives the reload-then-reshow flow. On a dismissal with shouldResume true, it passes TRUE to the
 * callback and unregisters only if the callback returns true. A dismissal without shouldResume
 * leaves it registered, and any click unregisters it without calling the callback.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function1;

public final class LoadListener extends BaseAdListener {
   public final Function1 callback;
   public final AdvertController controller;

   public LoadListener(String tagPrefix, Function1 callback, AdvertController controller) {
      super(tagPrefix);
      this.callback = callback;
      this.controller = controller;
   }

   @Override
   public void onAdDismissed(boolean shouldResume, AdConfig adInfo) {
      // Short-circuit evaluation means the callback is never invoked when shouldResume is false.
      if (shouldResume && (Boolean)this.callback.invoke(Boolean.TRUE)) {
         AdvertController.getAdvertListener(this.controller).removeListener(this);
      }

   }

   @Override
   public void onAdClicked(AdConfig adInfo) {
      AdvertController.getAdvertListener(this.controller).removeListener(this);
   }
}
