package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards the platform's failure message unchanged to one listener. Always returns the shared
 * void marker so it fits the Function1 shape.
 */
public final class LoadFailCallback extends Lambda implements Function1 {
    final String msg;
    final AdConfig adInfo;

    public LoadFailCallback(AdConfig adInfo, String msg) {
        super(1);
        this.adInfo = adInfo;
        this.msg = msg;

    }

    @Override
    public Object invoke(Object listener) {
        invoke((AdvertHandlerListener) listener);
        return Unit.INSTANCE;
    }

    public final void invoke(AdvertHandlerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onAdLoadFail(this.adInfo, this.msg);
    }

}
