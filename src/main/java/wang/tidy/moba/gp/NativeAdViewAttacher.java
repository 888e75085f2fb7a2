/*
 * A one-argument callback that ignores the Boolean it receives, replaces every child of container
 * with nativeAdView and refreshes the layout.
 */
package wang.tidy.moba.gp;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.LayoutUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NativeAdViewAttacher extends Lambda implements Function1 {
    final ViewGroup container;
    final NativeAdView nativeAdView;

    @Override
    public Object invoke(Object success) {
        invoke(((Boolean) success).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        container.removeAllViews();
        // nativeAdView is not detached first, so it must have no parent at this point; otherwise
        // addView throws.
        container.addView(nativeAdView);
        LayoutUtils.refreshLayout(container);
    }

    public NativeAdViewAttacher(ViewGroup container, NativeAdView nativeAdView) {
        super(1);
        this.container = container;
        this.nativeAdView = nativeAdView;
    }
}
