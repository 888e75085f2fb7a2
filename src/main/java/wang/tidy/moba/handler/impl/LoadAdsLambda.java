/*
 * Per-parameter action used by Helper.loadAds. For each picked parameter it asks the supplied
 * function for the handler of the parameter's group; if a handler exists, it schedules a load
 * through loadAd with the captured activity and options.
 */
package wang.tidy.moba.handler.impl;

import android.app.Activity;

import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoadAdsLambda extends Lambda implements Function1 {
    final Function1 adHandlerSupplier;
    final Activity activity;
    final AdOptions adOptions;
    public LoadAdsLambda(Function1 adHandlerSupplier, Activity activity, AdOptions adOptions) {
        super(1);
        this.adHandlerSupplier = adHandlerSupplier;
        this.activity = activity;
        this.adOptions = adOptions;

    }

    @Override
    public Object invoke(Object adParameter) {
        return invoke((AdParameter) adParameter);
    }

    public final Boolean invoke(AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(adParameter, "adParameter");
        AdvertHandler advertHandler =
            (AdvertHandler) this.adHandlerSupplier.invoke(adParameter.getGroup());
        // A group without a handler yields false instead of failing, and no load is queued for
        // that parameter.
        return advertHandler != null
            ? Boolean.valueOf(advertHandler.loadAd(this.activity, this.adOptions, adParameter))
            : false;
    }

}
