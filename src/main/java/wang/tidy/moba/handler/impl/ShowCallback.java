package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Delivers a show event to one listener. Always returns the shared void marker so it fits the
 * Function1 shape used by dispatchListeners.
 */
public final class ShowCallback extends Lambda implements Function1 {
    final AdConfig adInfo;
    public ShowCallback(AdConfig adInfo) {
        super(1);
        this.adInfo = adInfo;

    }

    @Override
    public Object invoke(Object listener) {
        invoke((AdvertHandlerListener) listener);
        return Unit.INSTANCE;
    }

    public final void invoke(AdvertHandlerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onAdShow(this.adInfo);
    }

}
