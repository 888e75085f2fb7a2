/*
 * A one-argument callback that ignores isLoaded, swaps container's children for nativeAdView and
 * refreshes the layout.
 */
package wang.tidy.moba.gp;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.LayoutUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NativeAdViewReplacer extends Lambda implements Function1 {
    final ViewGroup container;
    final NativeAdView nativeAdView;

    @Override
    public Object invoke(Object isLoaded) {
        invoke(((Boolean) isLoaded).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Runs the same way whether or not loading succeeded; nativeAdView must have no parent, or
     * addView throws.
     */
    public final void invoke(boolean isLoaded) {
        container.removeAllViews();
        container.addView(nativeAdView);
        LayoutUtils.refreshLayout(container);
    }

    public NativeAdViewReplacer(ViewGroup container, NativeAdView nativeAdView) {
        super(1);
        this.container = container;
        this.nativeAdView = nativeAdView;
    }
}
