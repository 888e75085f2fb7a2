package wang.tidy.wifi.toolx.libs;

import android.content.Intent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;

/**
 * The app's base screen: AdmitActivity (an ad session on top of BaseActivity) with the ad hooks
 * under the names the screens use. BaseActivity2, BasePloyActivity and BaseWifiActivity are this
 * class under other names.
 */
public abstract class AdBaseActivity extends AdmitActivity {

    /**
     * The ad views the session fills: the primary one, and the secondary under its several names.
     */
    public AdmitAdView getAdView() {
        return null;
    }

    public AdmitAdView getNativeAdView() {
        return getBannerAdView();
    }

    public AdmitAdView getBannerAdView() {
        return getAdViewPlaceholderUnused();
    }

    public AdmitAdView getAdViewPlaceholderUnused() {
        return null;
    }

    @Override
    public AdmitAdView getPrimaryAdView() {
        return getAdView();
    }

    @Override
    public AdmitAdView getSecondaryAdView() {
        return getNativeAdView();
    }

    /**
     * The page tag under the name the screens override.
     */
    public String getPlacementTag() {
        return super.getPageTag();
    }

    @Override
    public String getPageTag() {
        return getPlacementTag();
    }

    public final boolean isActivityGone() {
        return isActivityDestroyed();
    }

    /**
     * The session's events, handed to the hooks under the screens' names: ads ready, shown, loaded
     * and closed.
     */
    @Override
    public void onAdInit() {
        super.onAdInit();
        onAdHidden();
        showFallbackAd();
    }

    public void onAdHidden() {
    }

    public void showFallbackAd() {
    }

    @Override
    public void onAdShow(AdConfig adInfo) {
        super.onAdShow(adInfo);
        onAdLoaded(adInfo);
    }

    public void onAdLoaded(AdConfig adInfo) {
    }

    @Override
    public void onAdLoad(AdConfig adInfo, boolean alreadyLoaded) {
        super.onAdLoad(adInfo, alreadyLoaded);
        onAdRewarded(adInfo, alreadyLoaded);
    }

    public void onAdRewarded(AdConfig adInfo, boolean alreadyLoaded) {
    }

    @Override
    public void onAdClose(AdConfig adInfo, boolean isReward) {
        super.onAdClose(adInfo, isReward);
        onAdFailed(adInfo, isReward);
        onAdShown(adInfo, isReward);
    }

    public void onAdFailed(AdConfig adInfo, boolean isReward) {
    }

    public void onAdShown(AdConfig adInfo, boolean isReward) {
    }

    /**
     * runWithConfig and canReshowDot under the names the screens call them by.
     */
    public final void configure(Function2 block) {
        runWithConfig(block);
    }

    public final void configureAd(Function2 block) {
        runWithConfig(block);
    }

    public final boolean shouldAllowAdShown(boolean appOpenAd, AdConfig adInfo) {
        return canReshowDot(appOpenAd, adInfo);
    }

    /**
     * loadAd (the "load.<tag>" placement switch) under the names the screens call it by.
     */
    public final boolean isPlacementEnabled(String tag, boolean defaultValue) {
        return loadAd(tag, defaultValue);
    }

    public final boolean loadAdSerAdmit(String tag, boolean defaultValue) {
        return loadAd(tag, defaultValue);
    }

    public final boolean shouldOpenActivity(String tag, boolean defaultValue) {
        return loadAd(tag, defaultValue);
    }

    /**
     * Whether the page may show ads, and whether an interstitial is ready for it.
     */
    public final boolean isAdEnabled() {
        return (Boolean) this.canShowAds.getValue();
    }

    public final boolean isAdReady() {
        return isInterstitialReady(null);
    }

    /**
     * Loads an interstitial unless one is ready; showAd shows a ready one once.
     */
    public final void loadIfNotShownInterstitialAsync() {
        if (!isInterstitialReady(null)) {
            loadInterstitial();
        }
    }

    public final boolean showAd() {
        return showInterOnce$default(this, false, null, 3, null);
    }

    /**
     * startLoadingActivity under the names the screens call it by.
     */
    public final void toActivity(boolean isExplicit, LoadingModel loadingModel, KClass kLoadClass, Function1 createIntent, Function1 block) {
        startLoadingActivity(isExplicit, loadingModel, kLoadClass, createIntent::invoke, block::invoke);
    }

    public final void startNextScreen(boolean isExplicit, LoadingModel loadingModel, KClass kLoadClass, Function1<Intent, Boolean> createIntent, Function1 block) {
        startLoadingActivity(isExplicit, loadingModel, kLoadClass, createIntent::invoke, block::invoke);
    }
}
