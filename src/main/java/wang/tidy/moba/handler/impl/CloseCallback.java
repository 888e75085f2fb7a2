/*
 * Wraps one close event as a Function1 that notifyListeners applies to each matching listener. It
 * passes the ad info and the reward flag from AdEventListener.onClose through to onAdClose. The
 * Object overload casts its argument and returns Unit.
 */
package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CloseCallback extends Lambda implements Function1 {
    final boolean isReward;
    final AdConfig adInfo;
    public CloseCallback(AdConfig adInfo, boolean isReward) {
        super(1);
        this.adInfo = adInfo;
        this.isReward = isReward;

    }

    @Override
    public Object invoke(Object listener) {
        invoke((AdvertHandlerListener) listener);
        return Unit.INSTANCE;
    }

    public final void invoke(AdvertHandlerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onAdClose(this.adInfo, this.isReward);
    }

}
