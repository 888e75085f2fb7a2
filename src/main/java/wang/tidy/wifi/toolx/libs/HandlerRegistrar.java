package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

import wang.tidy.moba.handler.impl.AdvertHandler;

/**
 * Creates one handler per platform config and stores it under the platform name. Platforms for
 * which the helper returns null are skipped, and a repeated platform replaces the earlier handler.
 */
public final class HandlerRegistrar extends LambdaBase implements RenderCallback {
   final Activity activity;
   final AdvertController controller;

   public HandlerRegistrar(Activity activity, AdvertController controller) {
      super(1);
      this.activity = activity;
      this.controller = controller;
   }

   @Override
   public Object invoke(Object param) {
      this.invoke((AdConfig2)param);
      return UnitValue.INSTANCE;
   }

   public final void invoke(AdConfig2 it) {
      AdvertHandler handler = AdvertHandler.Companion.getHelper().createHandler(it.getPlatform(), this.activity);
      if (handler != null) {
         AdvertController.getHandlerMap(this.controller).put(it.getPlatform(), handler);
      }

   }
}
