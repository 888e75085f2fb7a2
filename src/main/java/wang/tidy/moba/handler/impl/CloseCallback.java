package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdInfo;
import wang.tidy.wifi.toolx.libs.AdListener;
import wang.tidy.wifi.toolx.libs.Func1;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.VoidResult;

/**
 * Forwards a close to one listener together with the reward flag from the platform callback.
 * Always returns the shared void marker.
 */
public final class CloseCallback extends LambdaBase implements Func1 {
    final boolean isReward;
    final AdInfo adInfo;
    public CloseCallback(AdInfo adInfo, boolean isReward) {
        super(1);
        this.adInfo = adInfo;
        this.isReward = isReward;

    }

    @Override
    public Object invoke(Object o) {
        invoke((AdListener) o);
        return VoidResult.INSTANCE;
    }

    public final void invoke(AdListener listener) {
        ParamChecks.checkParam(listener, "it");
        listener.onAdClose(this.adInfo, this.isReward);
    }

}
