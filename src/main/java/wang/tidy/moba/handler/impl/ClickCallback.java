package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdInfo;
import wang.tidy.wifi.toolx.libs.AdListener;
import wang.tidy.wifi.toolx.libs.Func1;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.VoidResult;

/**
 * Sends a click to one listener. It always returns the shared void marker, so callers can treat it
 * as a Func1.
 */
public final class ClickCallback extends LambdaBase implements Func1 {
    final AdInfo adInfo;

    public ClickCallback(AdInfo adInfo) {
        super(1);
        this.adInfo = adInfo;

    }

    @Override
    public Object invoke(Object o) {
        invoke((AdListener) o);
        return VoidResult.INSTANCE;
    }

    public final void invoke(AdListener listener) {
        ParamChecks.checkParam(listener, "it");
        listener.onAdClick(this.adInfo);
    }

}
