/*
 * Delivers a show call's close callback once. On the first onAdLoaded it receives, it unregisters
 * itself from the controller's AdvertListener and then passes that event's AdConfig to the
 * callback.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function1;

public final class CloseListener extends BaseAdListener {
   public final AdvertController controller;
   public final Function1 callback;

   public CloseListener(String tagPrefix, AdvertController controller, Function1 callback) {
      super(tagPrefix);
      this.controller = controller;
      this.callback = callback;
   }

   @Override
   public void onAdLoaded(AdConfig adInfo, boolean shouldResume) {
      AdvertController.getAdvertListener(this.controller).removeListener(this);
      this.callback.invoke(adInfo);
   }
}
