/*
 * Render-callback continuation for banners loaded by onCreateBanner. When the callback is invoked
 * with true, it detaches the wrapper's MaxAdView from any current parent by clearing that parent,
 * puts the view into container, and makes container visible. A false flag leaves every view
 * untouched. Detaching first matters, since Android refuses to add a view that still has a parent.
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

public final class BannerAttachCallback extends Lambda implements Function1 {
    final BannerAdUnit adUnit;
    final ViewGroup container;

    public BannerAttachCallback(BannerAdUnit adUnit, ViewGroup container) {
        super(1);
        this.adUnit = adUnit;
        this.container = container;
    }

    @Override
    public Object invoke(Object allowed) {
        // Unboxes the Kotlin Function1 argument and forwards it to the primitive overload.
        invoke(((Boolean) allowed).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean allowed) {
        ViewGroup viewGroup;
        if (allowed) {
            MaxAdView maxAdView = (MaxAdView) this.adUnit.getAd();
            if (maxAdView != null) {
                ViewParent parent = maxAdView.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }
            this.container.removeAllViews();
            this.container.addView((MaxAdView) this.adUnit.getAd());
            ViewUtilsKt.show(this.container);
        }
    }
}
