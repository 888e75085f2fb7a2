/*
 * Render-callback continuation used by onShowBanner to move a cached MaxAdView into container.
 * Unlike BannerAttachCallback, it ignores the boolean and always attaches the view. Before
 * clearing the old parent, it sets the parent's minimum height to the banner's current height, so
 * the emptied parent keeps that space. It then makes container visible.
 */
package wang.tidy.moba.max;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.ads.MaxAdView;

import wang.tidy.wifi.toolx.libs.BannerAdUnit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewUtilsKt;

public final class BannerShowCallback extends Lambda implements Function1 {
    final BannerAdUnit adUnit;
    final ViewGroup container;

    public BannerShowCallback(BannerAdUnit adUnit, ViewGroup container) {
        super(1);
        this.adUnit = adUnit;
        this.container = container;
    }

    @Override
    public Object invoke(Object allowed) {
        invoke(((Boolean) allowed).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean allowed) {
        ViewGroup viewGroup;
        MaxAdView maxAdView = (MaxAdView) this.adUnit.getAd();
        if (maxAdView != null) {
            ViewParent parent = maxAdView.getParent();
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                // The minimum height is copied before removeAllViews, while the view still reports
                // its laid-out height.
                viewGroup.setMinimumHeight(maxAdView.getHeight());
                viewGroup.removeAllViews();
            }
        }
        this.container.removeAllViews();
        this.container.addView((MaxAdView) this.adUnit.getAd());
        ViewUtilsKt.show(this.container);
    }
}
