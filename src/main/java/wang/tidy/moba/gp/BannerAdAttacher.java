/*
 * A one-argument callback that acts only when it receives true. It takes the banner view held by
 * adUnit out of whatever parent currently holds it, puts it into container with the layout params
 * from googleHandler, and refreshes container's layout. On false it changes nothing.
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
 * Moves the loaded banner into the container once loading succeeded.
 */
public final class BannerAdAttacher extends Lambda implements Function1 {
    final BaseAdController adUnit;
    final ViewGroup container;
    final GoogleHandler googleHandler;

    public BannerAdAttacher(BaseAdController adUnit, ViewGroup container, GoogleHandler googleHandler) {
        super(1);
        this.adUnit = adUnit;
        this.container = container;
        this.googleHandler = googleHandler;
    }

    @Override
    public Object invoke(Object success) {
        invoke(((Boolean) success).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            AdView adView = (AdView) adUnit.getAdView();
            if (adView != null) {
                // detach the banner from any previous parent before re-adding it
                ViewParent parent = adView.getParent();
                ViewGroup viewGroup = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
                if (viewGroup != null) {
                    // Android rejects adding a view that still has a parent, so the old parent is
                    // emptied first; all of its children go, not only the banner.
                    viewGroup.removeAllViews();
                }
            }
            container.removeAllViews();
            container.addView((View) adUnit.getAdView(), googleHandler.getBannerViewParameter());
            LayoutUtils.refreshLayout(container);
        }
    }
}
