/*
 * Render-callback continuation used by onShowNativeBanner. It ignores the flag, replaces every
 * child of container with the rendered native view, and shows container. The view must have no
 * parent, since addView is called on it directly.
 */
package wang.tidy.moba.max;

import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewUtilsKt;

public final class NativeBannerShowCallback extends Lambda implements Function1 {
    final ViewGroup container;
    final MaxNativeAdView nativeAdView;

    public NativeBannerShowCallback(ViewGroup container, MaxNativeAdView nativeAdView) {
        super(1);
        this.container = container;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public Object invoke(Object allowed) {
        invoke(((Boolean) allowed).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean allowed) {
        this.container.removeAllViews();
        this.container.addView(this.nativeAdView);
        ViewUtilsKt.show(this.container);
    }
}
