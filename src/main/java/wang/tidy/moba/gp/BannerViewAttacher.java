/*
 * A one-argument callback that ignores its Boolean and always moves the banner from adUnit into
 * container. The banner's old parent keeps the banner's height as its minimum height and is then
 * emptied. container is cleared even when there is no banner, and its layout is refreshed at the
 * end.
 */
package wang.tidy.moba.gp;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdView;

import wang.tidy.wifi.toolx.libs.BaseAdController;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.LayoutUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Moves the banner into the container regardless of the load result.
 */
public final class BannerViewAttacher extends Lambda implements Function1 {
    final BaseAdController adUnit;
    final ViewGroup container;

    public BannerViewAttacher(BaseAdController adUnit, ViewGroup container) {
        super(1);
        this.adUnit = adUnit;
        this.container = container;
    }

    @Override
    public Object invoke(Object success) {
        // Unboxes the Boolean, so a null argument throws, and always returns Unit.
        invoke(((Boolean) success).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        AdView adView = (AdView) adUnit.getAdView();
        if (adView != null) {
            ViewParent parent = adView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                // keep the old parent's height so its layout does not collapse
                viewGroup.setMinimumHeight(adView.getHeight());
                viewGroup.removeAllViews();
            }
        }
        // container is cleared in every case, so if there is no banner it ends up empty.
        container.removeAllViews();
        if (adView != null) {
            // No LayoutParams are passed here, unlike BannerAdAttacher.
            container.addView((View) adUnit.getAdView());
        }
        LayoutUtils.refreshLayout(container);
    }
}
