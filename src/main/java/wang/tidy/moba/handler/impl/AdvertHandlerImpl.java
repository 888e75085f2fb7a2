/*
 * Adapts a BaseAdHandler to the AdvertHandler base type by forwarding each call to it. Each method
 * first rejects null arguments through Intrinsics.checkNotNullParameter, which throws before
 * anything is forwarded. Query and show methods return adHandler's boolean unchanged. The
 * lifecycle methods onCreate, onDestroy, onPause, onRestart and onResume run the base class
 * version first and the handler's second. The listener given to onCreate goes only to the base
 * class.
 */
package wang.tidy.moba.handler.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import wang.tidy.moba.handler.BaseAdHandler;
import wang.tidy.wifi.toolx.libs.PlatformConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertHandlerImpl extends AdvertHandler {

    /**
     * Target of every forwarded call; assigned once in the constructor.
     */
    public final BaseAdHandler adHandler;

    /**
     * Java requires super(activity) first, so the base constructor sees the activity before the
     * null checks run.
     */
    public AdvertHandlerImpl(Activity activity, BaseAdHandler adHandler) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adHandler, "mAdHandler");
        this.adHandler = adHandler;
    }

    @Override
    public PlatformConfig getConfig() {
        return adHandler.getConfig();
    }

    @Override
    public void onInitActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        adHandler.onInitActivity(activity);
    }

    @Override
    public boolean onHasAd(AdParameter parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return adHandler.onHasAd(parameter);
    }

    @Override
    public boolean onLoadAd(Activity activity, AdOptions adOptions, AdParameter parameter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return adHandler.onLoadAd(activity, adOptions, parameter);
    }

    @Override
    public boolean onShowAd(Activity activity, AdOptions adOptions, AdParameter parameter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return adHandler.onShowAd(activity, adOptions, parameter);
    }

    @Keep
    @Override
    public void onCreate(Activity activity, AdvertHandlerListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        super.onCreate(activity, listener);
        adHandler.onCreate(activity);
    }

    @Override
    public boolean onCreateBanner(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return adHandler.onCreateBanner(activity, adOptions, parameter, parent);
    }

    @Override
    public void onDestroy(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onDestroy(activity);
        adHandler.onDestroy(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Same order as onDestroy: base class first, then the handler.
        super.onPause(activity);
        adHandler.onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The base class runs first here too, even though the interface's onRestart defaults to
        // doing nothing.
        super.onRestart(activity);
        adHandler.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onResume(activity);
        adHandler.onResume(activity);
    }

    @Override
    public boolean onShowNative(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return adHandler.onShowNative(activity, adOptions, parameter, parent);
    }

    @Override
    public boolean onShowNativeBanner(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return adHandler.onShowNativeBanner(activity, adOptions, parameter, parent);
    }

    @Override
    public boolean onShowSplash(Activity activity, AdOptions adOptions, AdParameter parameter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return adHandler.onShowSplash(activity, adOptions, parameter);
    }
}
