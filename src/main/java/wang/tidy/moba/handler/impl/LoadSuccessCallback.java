/*
 * Delivers a load success to one listener. The flag passed to onAdLoad is true only when the
 * listener's tag equals the request's activity name. notifyListeners makes that same comparison
 * before calling this, so listeners reached through it normally get true.
 */
package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import wang.tidy.wifi.toolx.libs.AdOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoadSuccessCallback extends Lambda implements Function1 {
    final AdOptions adOptions;
    final AdConfig adInfo;
    public LoadSuccessCallback(AdOptions adOptions, AdConfig adInfo) {
        super(1);
        this.adOptions = adOptions;
        this.adInfo = adInfo;

    }

    @Override
    public Object invoke(Object listener) {
        invoke((AdvertHandlerListener) listener);
        return Unit.INSTANCE;
    }

    public final void invoke(AdvertHandlerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onAdLoad(Intrinsics.areEqual(listener.getTag(), this.adOptions.getActivityName()), this.adInfo);
    }

}
