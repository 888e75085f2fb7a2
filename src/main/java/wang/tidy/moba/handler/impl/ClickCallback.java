package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Sends a click to one listener. It always returns the shared void marker, so callers can treat it
 * as a Function1.
 */
public final class ClickCallback extends Lambda implements Function1 {
    final AdConfig adInfo;

    public ClickCallback(AdConfig adInfo) {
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
        listener.onAdClick(this.adInfo);
    }

}
