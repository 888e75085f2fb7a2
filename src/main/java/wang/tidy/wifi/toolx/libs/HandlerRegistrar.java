/*
 * Applied to each platform config, it asks the helper's getOrCreateHandler for a handler for the
 * config's group and the given activity. It stores that handler in the controller's map under the
 * group; a null result leaves the map unchanged, and a repeated group replaces the earlier entry.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

import wang.tidy.moba.handler.impl.AdvertHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandlerRegistrar extends Lambda implements Function1 {
   final Activity activity;
   final AdvertController controller;

   public HandlerRegistrar(Activity activity, AdvertController controller) {
      super(1);
      this.activity = activity;
      this.controller = controller;
   }

   @Override
   public Object invoke(Object param) {
      this.invoke((PlatformConfig)param);
      return Unit.INSTANCE;
   }

   public final void invoke(PlatformConfig it) {
      AdvertHandler handler = AdvertHandler.companion.getHelper().getOrCreateHandler(it.getGroup(), this.activity);
      if (handler != null) {
         AdvertController.getHandlerMap(this.controller).put(it.getGroup(), handler);
      }

   }
}
