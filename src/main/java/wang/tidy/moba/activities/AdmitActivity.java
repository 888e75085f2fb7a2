/*
 * An abstract activity base that builds an ad session manager lazily through AdmitSdk.registerAd
 * and forwards lifecycle events to it: create through onAfterInit, plus resume, pause, restart,
 * destroy, background and foreground. Preload, readiness and show calls all delegate to that
 * manager and adapt Kotlin Function1 callbacks with method references. The static bridge methods
 * fill omitted arguments from a bitmask and reject super calls. Ad callbacks and ad views fall
 * back to ActivityHolder's defaults. Reshow eligibility combines the ad's group, type, tier and
 * placement with the ConsentGate referred flag and an AdvertConfig rule.
 */
package wang.tidy.moba.activities;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import wang.tidy.moba.widgets.AdmitAdView;
import kotlin.text.StringsKt;
import wang.tidy.wifi.toolx.libs.ActivityHolder;
import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import wang.tidy.wifi.toolx.libs.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.AdSessionManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.ConsentGate;

/**
 * Base activity that wires an ad manager into the activity lifecycle: the lifecycle overrides go
 * to the screen's AdSessionManager, the ad callbacks to ActivityHolder's defaults.
 */
public abstract class AdmitActivity extends BaseActivity implements ActivityHolder {
    /**
     * The manager is built lazily on first getValue through AdmitSdk.registerAd(this), so nothing touches it
     * during field initialisation, before the activity has a context.
     */
    public final Lazy adManager = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            AdSessionManager manager;
            manager = AdmitActivity.createAdManager(AdmitActivity.this);
            return manager;
        }
    });
    /**
     * Set to true in the constructor; no method in this class reads it.
     */
    public boolean ready;
    /**
     * Computed once, on first access, by readCanShowAds. Because the value is cached, later
     * changes to the session flag or the consent state are not reflected.
     */
    public final Lazy canShowAds;
    /**
     * Final and assigned once in the constructor. It is the value getPageTag() returns unless a
     * subclass overrides it.
     */
    public final String tag;

    public AdmitActivity() {
        // The simple class name becomes the default tag that getPageTag() returns. Subclasses such as
        // AdmitFullScreenActivity override getPageTag() with their own value.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        this.tag = simpleName;
        this.ready = true;
        // Built lazily like adManager, because readCanShowAds calls getAdManager() and so forces
        // the manager into existence.
        this.canShowAds = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                boolean allowed;
                allowed = AdmitActivity.readCanShowAds(AdmitActivity.this);
                return Boolean.valueOf(allowed);
            }
        });
    }

    /**
     * The first call runs registerAd. Kotlin's default lazy mode is synchronized and caches the
     * value, so every later call returns the same manager.
     */
    public final AdSessionManager getAdManager() {
        return (AdSessionManager) this.adManager.getValue();
    }

    /**
     * Wraps the fixed default that loadAd hands to resolveSwitch as a zero-argument supplier.
     */
    public static final class DefaultFlagSupplier extends Lambda implements Function0 {
        final boolean flag;

        public DefaultFlagSupplier(boolean defaultValue) {
            super(0);
            this.flag = defaultValue;
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(this.flag);
        }
    }

    /**
     * Shared no-op close callback that showInterOnce$default substitutes when the caller omits
     * onClose.
     */
    public static final class InterOnceClosedCallback extends Lambda implements Function1 {
        public static final InterOnceClosedCallback INSTANCE = new InterOnceClosedCallback();

        public InterOnceClosedCallback() {
            super(1);
        }

        /**
         * Only rejects a null AdConfig and does nothing else.
         */
        public final void invoke(AdConfig adConfig) {
            Intrinsics.checkNotNullParameter(adConfig, "it");
        }

        @Override
        public Object invoke(Object adConfig) {
            invoke((AdConfig) adConfig);
            return Unit.INSTANCE;
        }
    }

    /**
     * No-op close callback used by reshowInterDot$default.
     */
    public static final class AdClosedCallback extends Lambda implements Function1 {
        public static final AdClosedCallback INSTANCE = new AdClosedCallback();

        public AdClosedCallback() {
            super(1);
        }

        public final void invoke(AdConfig adConfig) {
            Intrinsics.checkNotNullParameter(adConfig, "it");
        }

        @Override
        public Object invoke(Object adConfig) {
            invoke((AdConfig) adConfig);
            return Unit.INSTANCE;
        }
    }

    /**
     * No-op close callback used by showInterstitial$default.
     */
    public static final class InterstitialClosedCallback extends Lambda implements Function1 {
        public static final InterstitialClosedCallback INSTANCE = new InterstitialClosedCallback();

        public InterstitialClosedCallback() {
            super(1);
        }

        public final void invoke(AdConfig adConfig) {
            Intrinsics.checkNotNullParameter(adConfig, "it");
        }

        @Override
        public Object invoke(Object adConfig) {
            invoke((AdConfig) adConfig);
            return Unit.INSTANCE;
        }
    }

    /**
     * No-op finish callback used by showSplashOnce$default. It takes the Boolean that the splash
     * callback receives.
     */
    public static final class BooleanNoOpCallback extends Lambda implements Function1 {
        public static final BooleanNoOpCallback INSTANCE = new BooleanNoOpCallback();

        public BooleanNoOpCallback() {
            super(1);
        }

        public final void invoke(boolean loaded) {
        }

        @Override
        public Object invoke(Object loaded) {
            // Unboxing means a null argument would throw NullPointerException here.
            invoke(((Boolean) loaded).booleanValue());
            return Unit.INSTANCE;
        }
    }

    @Override
    public String getPageTag() {
        return this.tag;
    }

    /**
     * Final, so subclasses cannot skip it. The manager's onCreate runs here, which also creates
     * the manager if nothing has touched it yet.
     */
    @Override
    public final void onAfterInit() {
        getAdManager().onCreate();
    }

    @Override
    public boolean isActivityDestroyed() {
        // Becomes true as soon as finish() is called, even before the activity is actually
        // destroyed.
        return isFinishing() || isDestroyed();
    }

    public final boolean isInterstitialReady(String placement) {
        return getAdManager().isInterstitialReady(placement);
    }

    /**
     * Kotlin default-argument bridge. Bit 0 of mask means placement was omitted and becomes null. A
     * non-null marker means a super call, which is rejected.
     */
    public static boolean isInterstitialReadyDefault(AdmitActivity admitActivity, String placement, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isInterstitialReady");
        }
        if ((mask & 1) != 0) {
            placement = null;
        }
        return admitActivity.isInterstitialReady(placement);
    }

    public final boolean isSplashReady(String placement) {
        return getAdManager().isSplashReady(placement);
    }

    /**
     * Same bridge rules as isInterstitialReadyDefault, applied to isSplashReady.
     */
    public static boolean isSplashReadyDefault(AdmitActivity admitActivity, String placement, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isSplashReady");
        }
        if ((mask & 1) != 0) {
            placement = null;
        }
        return admitActivity.isSplashReady(placement);
    }

    /**
     * Resolves a remote switch keyed "load." + tag, so tag "home" becomes "load.home". When the
     * switch does not decide, defaultValue is supplied through DefaultFlagSupplier. The manager is
     * not touched.
     */
    public final boolean loadAd(String tag, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return AdvertConfig.companion.getInstance().resolveSwitch("load." + tag, new DefaultFlagSupplier(defaultValue));
    }

    public final void loadAppOpen() {
        // Preloads only the app-open type, while loadSplash preloads every type through
        // preloadAll.
        getAdManager().preloadAdTypes("APP_OPEN_AD");
    }

    public final void loadInterstitial() {
        getAdManager().preloadAdTypes("INTERSTITIAL");
    }

    public final void loadSplash() {
        getAdManager().preloadAll();
    }

    @Override
    public void onAdClose(AdConfig adInfo, boolean isReward) {
        // Each on-ad callback here only delegates to ActivityHolder's default; subclasses override
        // these to react to ad events.
        ActivityHolder.super.onAdClose(adInfo, isReward);
    }

    @Override
    public void onAdInit() {
        ActivityHolder.super.onAdInit();
    }

    @Override
    public void onAdShow(AdConfig adInfo) {
        ActivityHolder.super.onAdShow(adInfo);
    }

    @Override
    public void onAdLoad(AdConfig adInfo, boolean alreadyLoaded) {
        ActivityHolder.super.onAdLoad(adInfo, alreadyLoaded);
    }

    @Override
    public void onAdClick(AdConfig adInfo) {
        ActivityHolder.super.onAdClick(adInfo);
    }

    @Override
    public void onBackground() {
        getAdManager().onBackground();
    }

    /**
     * Shows the ".DOT" variant of the placement, so "exit" becomes "exit.DOT". That is the same
     * key canReshowDotAd checks with isInterstitialReady.
     */
    public final boolean reshowInterDot(String placement, Function1 onClose) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        return getAdManager().showInterstitial(placement + ".DOT", onClose::invoke);
    }

    /**
     * Only bit 1 (mask 2) is honoured and swaps in AdClosedCallback; placement has no default, so
     * bit 0 is ignored.
     */
    public static boolean reshowInterDot$default(AdmitActivity admitActivity, String placement, Function1 onClose, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reshowInterDot");
        }
        if ((mask & 2) != 0) {
            onClose = AdClosedCallback.INSTANCE;
        }
        return admitActivity.reshowInterDot(placement, onClose);
    }

    @Override
    public void onForeground() {
        getAdManager().onForeground();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public AdmitAdView getPrimaryAdView() {
        return ActivityHolder.super.getPrimaryAdView();
    }

    @Override
    public AdmitAdView getSecondaryAdView() {
        return ActivityHolder.super.getSecondaryAdView();
    }

    public final boolean showInterOnce(boolean load, Function1 onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        // The 2 is a default mask passed to AdSessionManager.showInterstitialAutoDefault, which leaves the null placement argument to its
        // default.
        return AdSessionManager.showInterstitialAutoDefault(getAdManager(), load, null, onClose::invoke, 2, null);
    }

    public static boolean showInterOnce$default(AdmitActivity admitActivity, boolean load, Function1 onClose, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInterOnce");
        }
        // Bit 0 defaults load to false, and bit 1 defaults the callback to InterOnceClosedCallback.
        if ((mask & 1) != 0) {
            load = false;
        }
        if ((mask & 2) != 0) {
            onClose = InterOnceClosedCallback.INSTANCE;
        }
        return admitActivity.showInterOnce(load, onClose);
    }

    /**
     * Unlike reshowInterDot, placement is not null-checked and is passed to the manager as given.
     */
    public final boolean showInterstitial(String placement, Function1 onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        return getAdManager().showInterstitial(placement, onClose::invoke);
    }

    /**
     * Mask 3, for example, sets both a null placement and the no-op callback.
     */
    public static boolean showInterstitial$default(AdmitActivity admitActivity, String placement, Function1 onClose, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInterstitial");
        }
        if ((mask & 1) != 0) {
            placement = null;
        }
        if ((mask & 2) != 0) {
            onClose = InterstitialClosedCallback.INSTANCE;
        }
        return admitActivity.showInterstitial(placement, onClose);
    }

    /**
     * onFinish receives a Boolean from the manager, which is why the default is
     * BooleanNoOpCallback.
     */
    public final boolean showSplashOnce(String placement, Function1 onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        return getAdManager().showSplash(placement, onFinish::invoke);
    }

    /**
     * Bit 0 nulls the placement, and bit 1 (mask 2) substitutes BooleanNoOpCallback.
     */
    public static boolean showSplashOnce$default(AdmitActivity admitActivity, String placement, Function1 onFinish, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSplashOnce");
        }
        if ((mask & 1) != 0) {
            placement = null;
        }
        if ((mask & 2) != 0) {
            onFinish = BooleanNoOpCallback.INSTANCE;
        }
        return admitActivity.showSplashOnce(placement, onFinish);
    }

    /**
     * Passes block the manager's config and the referred flag, in that order. ConfigureAction in
     * the subclass relies on this argument order.
     */
    public void runWithConfig(Function2<? super AdPlacementConfig, ? super Boolean, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The referred flag is read fresh from ConsentGate on every call, not cached like
        // canShowAds.
        block.invoke(getAdManager().getSession(), Boolean.valueOf(ConsentGate.get(this).isReferred()));
    }

    /**
     * A reshow is allowed only for an AdMob ad with getTier()==1, with both flags on. It must be an
     * interstitial, or an app-open ad when appOpenAd is false. The placement must not already end
     * in ".DOT", which stops a dot ad from chaining another dot ad.
     */
    public final boolean canReshowDot(boolean appOpenAd, AdConfig adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        return Intrinsics.areEqual(adInfo.getGroup(), "adMob")
                && ConsentGate.get(this).isReferred() && AdvertConfig.companion.getInstance().getRules().getReshowDotAble()
                && (Intrinsics.areEqual(adInfo.getType(), "INTERSTITIAL") || !appOpenAd
                && Intrinsics.areEqual(adInfo.getType(), "APP_OPEN_AD"))
                && adInfo.getTier() == 1
                && !StringsKt.endsWith(adInfo.getPlacement(), ".DOT", false);
    }

    /**
     * Applies the same tests as canReshowDot and additionally requires that the dot interstitial
     * for this placement is already loaded. For placement "exit", that means
     * isInterstitialReady("exit.DOT").
     */
    public final boolean canReshowDotAd(boolean appOpenAd, AdConfig adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        return Intrinsics.areEqual(adInfo.getGroup(), "adMob")
                && ConsentGate.get(this).isReferred() && AdvertConfig.companion.getInstance().getRules().getReshowDotAble()
                && (Intrinsics.areEqual(adInfo.getType(), "INTERSTITIAL") || !appOpenAd
                && Intrinsics.areEqual(adInfo.getType(), "APP_OPEN_AD"))
                && adInfo.getTier() == 1
                && !StringsKt.endsWith(adInfo.getPlacement(), ".DOT", false)
                && getAdManager().isInterstitialReady(adInfo.getPlacement() + ".DOT");
    }

    @Override
    @Keep
    public void onDestroy() {
        // The platform teardown runs first, then the manager's. If the manager was never used,
        // getAdManager() creates it here just to destroy it.
        super.onDestroy();
        getAdManager().onDestroy();
    }

    @Override
    @Keep
    public void onPause() {
        super.onPause();
        getAdManager().onPause();
    }

    @Override
    @Keep
    public void onRestart() {
        super.onRestart();
        getAdManager().onRestart();
    }

    @Override
    @Keep
    public void onResume() {
        super.onResume();
        getAdManager().onResume();
    }

    @Override
    @Keep
    public void onStart() {
        // onStart and onStop do not reach the manager; visibility changes arrive through
        // onBackground and onForeground instead.
        super.onStart();
    }

    @Override
    @Keep
    public void onStop() {
        super.onStop();
    }

    /**
     * Called only from the adManager lazy, which passes the enclosing activity.
     */
    static AdSessionManager createAdManager(AdmitActivity activity) {
        return AdmitSdk.registerAd(activity);
    }

    static boolean readCanShowAds(AdmitActivity activity) {
        // Ads are allowed only when the screen's immediate-interstitial flag is off and the
        // store has ads enabled.
        return !activity.getAdManager().getSession().canShowInterstitialNow() && ConsentGate.get(activity).isEnabled();
    }
}
