/*
 * Adapts the AppLovin MAX SDK to the BaseAdHandler contract for banner, native, native-banner,
 * interstitial, rewarded and app-open (splash) ads. Each onLoad* method builds an SDK ad object
 * and a matching ad-unit wrapper, then wires SDK listeners that forward load, display, click,
 * close and revenue events to that wrapper. A successful load stores the wrapper in a static map
 * keyed by ad unit id. onHas* methods check those maps and evict expired entries. onShow* methods
 * take a stored wrapper, rebind it to the caller's options, and either show the full-screen ad or
 * hand a view to adOptions' render callback together with one of the small callback classes in
 * this package. The maps and the country code are static, so every handler instance shares them.
 */
package wang.tidy.moba.max;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import wang.tidy.moba.handler.BaseAdHandler;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdRevenueValue;
import wang.tidy.wifi.toolx.libs.AdxLogger;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.PlatformConfig;
import wang.tidy.wifi.toolx.libs.BannerAdUnit;
import wang.tidy.wifi.toolx.libs.BaseAdController;
import wang.tidy.wifi.toolx.libs.DebugLog;
import wang.tidy.wifi.toolx.libs.DisplayUtils;
import wang.tidy.wifi.toolx.libs.InterstitialAdUnit;
import wang.tidy.wifi.toolx.libs.NativeAdUnit;
import wang.tidy.wifi.toolx.libs.NativeAdViewHolder;
import wang.tidy.wifi.toolx.libs.RewardAdUnit;
import wang.tidy.wifi.toolx.libs.SplashAdUnit;

@Keep
public final class AppLovinHandler extends BaseAdHandler {
    /**
     * Holds the process-wide privacy setup; the static init method below delegates to it.
     */
    public static final Companion Companion = new Companion();
    private static final AdxLogger adxLog;
    /**
     * One banner wrapper per ad unit id; a later successful onLoadBanner for the same id replaces
     * the earlier entry.
     */
    private static final Map<String, BannerAdUnit> bannerAds;
    /**
     * Native wrappers are kept as a list per ad unit id so several loaded ads can wait; show paths
     * read or take from the head of the list.
     */
    private static final Map<String, List<NativeAdUnit>> nativeAds;
    /**
     * Same list-per-unit-id layout as nativeAds, but filled only by onLoadNativeBanner and read
     * only by the native-banner paths.
     */
    private static final Map<String, List<NativeAdUnit>> nativeBannerAds;
    /**
     * Full-screen caches hold one wrapper per unit id; each is removed when its show method
     * actually calls showAd.
     */
    private static final Map<String, InterstitialAdUnit> interstitialAds;
    private static final Map<String, RewardAdUnit> rewardVideoAds;
    private static final Map<String, SplashAdUnit> splashAds;
    /**
     * Written by handleSdkInitialized and read by createAdRevenueValue, so revenue reported before
     * SDK initialization finishes carries the initial value set in the static block.
     */
    private static String countryCode;

    /**
     * Simple class name, used as the prefix of every log tag this handler writes.
     */
    private final String mTag;

    public static final class Companion {
        public Companion() {
        }

        @Keep
        public final void init(Application application) {
            // Locks on the lock object shared through BaseAdHandler and flips the "appLovin"
            // created flag with getAndSet, so only the first caller in the process applies the
            // privacy settings, even under concurrent calls; later callers fall through without
            // doing anything.
            synchronized (BaseAdHandler.getCodeOnly()) {
                if (!BaseAdHandler.isCreated("appLovin").getAndSet(true)) {
                    // Fixed privacy flags: do-not-sell on, user consent granted, user not
                    // age-restricted.
                    AppLovinPrivacySettings.setDoNotSell(true, application);
                    AppLovinPrivacySettings.setHasUserConsent(true, application);
                    AppLovinPrivacySettings.setIsAgeRestrictedUser(false, application);
                    AppLovinHandler.adxLog.debug(" ================ Applovin 广告SDK基本配置完成 ================ ");
                }
            }
        }
    }

    static {
        adxLog = AdxLogger.Companion.create(203);
        bannerAds = new LinkedHashMap<>();
        nativeAds = new LinkedHashMap<>();
        nativeBannerAds = new LinkedHashMap<>();
        interstitialAds = new LinkedHashMap<>();
        rewardVideoAds = new LinkedHashMap<>();
        splashAds = new LinkedHashMap<>();
        // Starting country value; it stays in effect until the SDK initialization callback
        // replaces it.
        countryCode = "UN_STRING";
    }

    /**
     * Only the log tag is per instance; all ad state lives in the static maps above.
     */
    public AppLovinHandler() {
        String simpleName = AppLovinHandler.class.getSimpleName();
        this.mTag = simpleName;
    }

    /**
     * Builds the revenue record for one paid impression from the MaxAd and the request's
     * AdParameter. Platform, unit id and format come from adParameter, and placement is whatever
     * the caller passes. Country comes from the static countryCode. Most SDK string fields are cut
     * to their first 48 characters, so a 60-character DSP id keeps only its first 48. Revenue is
     * passed both as reported and multiplied by 1000, always with currency "USD". Precision is
     * mapped through AdRevenueValue.precisionOf.
     */
    private final AdRevenueValue createAdRevenueValue(Context context, String placement, AdParameter adParameter, MaxAd ad) {
        String testName = ad.getWaterfall().getTestName();
        String adReviewCreativeId = ad.getAdReviewCreativeId();
        // Truncate first, then replace a null with "UNKNOWN"; the same two steps repeat for the
        // DSP id, DSP name and creative id.
        if (adReviewCreativeId != null) {
            adReviewCreativeId = StringsKt.take(adReviewCreativeId, 48);
        }
        if (adReviewCreativeId == null) {
            adReviewCreativeId = "UNKNOWN";
        }
        String dspId = ad.getDspId();
        if (dspId != null) {
            dspId = StringsKt.take(dspId, 48);
        }
        if (dspId == null) {
            dspId = "UNKNOWN";
        }
        String dspName = ad.getDspName();
        if (dspName != null) {
            dspName = StringsKt.take(dspName, 48);
        }
        if (dspName == null) {
            dspName = "UNKNOWN";
        }
        // The test name and network name are not given the "UNKNOWN" fallback; they are truncated
        // directly inside the constructor call below.
        String networkName = ad.getNetworkName();
        String creativeId = ad.getCreativeId();
        if (creativeId != null) {
            creativeId = StringsKt.take(creativeId, 48);
        }
        if (creativeId == null) {
            creativeId = "UNKNOWN";
        }
        // The source-instance field reuses the network name, so both record fields carry the same
        // SDK value.
        String sourceInstanceName = ad.getNetworkName();
        String country = countryCode;
        // The second revenue argument scales the SDK value by 1000: a reported revenue of 0.0025
        // gives 2.5 here and 0.0025 in the next argument.
        return new AdRevenueValue(adParameter.getPlatform(), adParameter.getUnitId(), adParameter.getFormat(), placement, country, StringsKt.take(testName, 48), adReviewCreativeId, StringsKt.take(networkName, 48), dspId, dspName, creativeId, StringsKt.take(sourceInstanceName, 48), ad.getRequestLatencyMillis(), ad.getRevenue() * 1000.0d, ad.getRevenue(), "USD", AdRevenueValue.Companion.precisionOf(ad.getRevenuePrecision()));
    }

    public String getMTag() {
        return this.mTag;
    }

    public String getSdkVersion() {
        return AppLovinSdk.VERSION;
    }

    /**
     * Starts the SDK at most once per handler, because getAndSet returns the previous flag and
     * only the very first call sees false. The SDK instance is obtained from the application
     * context rather than from the activity itself.
     */
    public void initializeMobileAdsSdk(Activity activity) {
        if (isMobileAdsInitializeCalled().getAndSet(true)) {
            return;
        }
        AppLovinSdk instance = AppLovinSdk.getInstance(activity.getApplicationContext());
        // Verbose SDK logging is switched on only when AdvertConfig reports debug mode.
        if (AdvertConfig.companion.getDebugMode()) {
            instance.getSettings().setVerboseLogging(true);
        }
        // The mediation provider is set before initializeSdk is called.
        instance.setMediationProvider("max");
        // Initialization completes later through this listener, so the start log written just
        // below normally appears before the success callback runs.
        instance.initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                AppLovinHandler.handleSdkInitialized(AppLovinHandler.this, appLovinSdkConfiguration);
            }
        });
        AdxLogger logger = adxLog;
        String simpleName = activity.getClass().getSimpleName();
        logger.log(simpleName, getMTag() + ":initializeMobileAdsSdk", null, "Applovin 广告SDK初始化开始");
    }

    /**
     * Stores the country code reported by the SDK configuration for later revenue records. It then
     * reports success to the shared init listener under this handler's config group, with a
     * message that includes the country code. This path always reports true.
     */
    private static final void handleSdkInitialized(AppLovinHandler handler, AppLovinSdkConfiguration configuration) {
        String newCountryCode = configuration.getCountryCode();
        countryCode = newCountryCode;
        adxLog.debug(" ================ Applovin 广告初始化成功 回调  isTestModeEnabled:" + configuration.isTestModeEnabled() + " ================ ");
        BaseAdHandler.getOnInitListener().onResult(handler.getConfig().getGroup(), true, "countryCode:" + configuration.getCountryCode() + " ,msg:AppLovin 广告SDK初始化成功");
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    /**
     * Creates a banner view sized for the MAX BANNER format and marks its wrapper reserved. It
     * then calls the render callback twice: once at once with NoOpBooleanCallback, and again on a
     * successful load with a BannerAttachCallback that puts the view into container. Unlike
     * onLoadBanner, a banner loaded here is not put into bannerAds. Always returns true.
     */
    @Override
    public boolean onCreateBanner(final Activity activity, final AdOptions adOptions, final AdParameter adParameter, final ViewGroup container) {
        final MaxAdView maxAdView = new MaxAdView(adParameter.getUnitId(), activity.getBaseContext());
        MaxAdFormat maxAdFormat = MaxAdFormat.BANNER;
        // Converts the format's dp size to pixels for the layout params; for example, if the
        // height were 50 dp on a screen of density 3, height would be 150 px.
        int width = DisplayUtils.dpToPx(activity, maxAdFormat.getSize().getWidth());
        int height = DisplayUtils.dpToPx(activity, maxAdFormat.getSize().getHeight());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // Centres the banner horizontally when its parent is a FrameLayout that honours these
        // params.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        maxAdView.setLayoutParams(layoutParams);
        DebugLog.log("max 横幅广告大小 " + maxAdFormat.getSize().getWidth() + " ,width:" + width + " , height：" + height + " ," + maxAdView.getHeight() + " , " + container.getPaddingLeft() + " ," + container.getPaddingRight());
        maxAdView.setVisibility(View.VISIBLE);
        // Reserves the banner height plus the container's vertical padding: a 150 px banner with 8
        // px top and bottom padding gives a minimum height of 166 px.
        container.setMinimumHeight(height + (container.getPaddingTop() + container.getPaddingBottom()));
        final BannerAdUnit bannerUnit = new BannerAdUnit(maxAdView, adOptions, adParameter, this.getBaseAdvertHandlerListener());
        bannerUnit.setReserved(true);
        // Revenue events go through onCreateBannerRevenuePaid, which filters out negative values
        // before reporting.
        maxAdView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd maxAd) {
                AppLovinHandler.onCreateBannerRevenuePaid(AppLovinHandler.this, activity, adOptions, bannerUnit, adParameter, maxAd);
            }
        });
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdClicked", null, "广告点击:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                // A clicked banner's unit id is dropped from bannerAds before the wrapper is told,
                // so onHasBanner and onShowBanner no longer find an entry for that id.
                AppLovinHandler.bannerAds.remove(adParameter.getUnitId());
                bannerUnit.onClicked();
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdDisplayFailed", null, "广告展示失败:" + adParameter.getPlacement() + ":" + adParameter.getUnitId() + ":" + maxError.getMessage());
                bannerUnit.onShowFailed(maxError.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdImpression", null, "广告展示:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                bannerUnit.onShown();
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdLoadFailed", null, "加载失败:" + adParameter.getPlacement() + " , " + adUnitId + " , " + maxError.getMessage());
                // The error's request latency is recorded before onFailed, so the failure report
                // carries it.
                bannerUnit.setLatency(maxError.getRequestLatencyMillis());
                bannerUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + bannerUnit.getId() + "]", "onBannerAdLoaded", null, "加载成功:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                String networkName = maxAd.getNetworkName();
                // A missing network name is replaced with "UN_STRING" so the wrapper always has a
                // source name.
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                bannerUnit.setAdSourceName(network);
                bannerUnit.setLatency(requestLatencyMillis);
                // The render callback decides whether to attach; BannerAttachCallback only moves
                // the view into container when it receives true.
                adOptions.getRenderCallback().invoke(bannerUnit, new BannerAttachCallback(bannerUnit, container));
                bannerUnit.onLoaded();
            }
        });
        // This first render call happens before any load result and passes a callback that ignores
        // its flag.
        adOptions.getRenderCallback().invoke(bannerUnit, NoOpBooleanCallback.INSTANCE);
        return true;
    }

    /**
     * Drops negative revenue. Otherwise it reports a record built with the placement from
     * adOptions, not from adParameter.
     */
    private static final void onCreateBannerRevenuePaid(AppLovinHandler handler, Activity activity, AdOptions adOptions, BannerAdUnit bannerUnit, AdParameter adParameter, MaxAd ad) {
        if (ad.getRevenue() < 0.0d) {
            return;
        }
        Context baseContext = activity.getBaseContext();
        bannerUnit.reportRevenue(handler.createAdRevenueValue(baseContext, adOptions.getPlacement(), adParameter, ad));
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    /**
     * True only when a banner is stored for the unit id and isExpired() is false. An expired entry
     * is removed here, so the next call returns false and a fresh load can fill the slot.
     */
    @Override
    public boolean onHasBanner(AdParameter adParameter) {
        boolean available;
        Map<String, BannerAdUnit> map = bannerAds;
        BaseAdController controller = map.get(adParameter.getUnitId());
        if (controller == null) {
            available = false;
        } else {
            boolean expired = controller.isExpired();
            if (expired) {
                map.remove(adParameter.getUnitId());
            }
            available = !expired;
        }
        return available;
    }

    /**
     * Same lookup-and-evict rule as onHasBanner, applied to interstitialAds.
     */
    @Override
    public boolean onHasInterstitial(AdParameter adParameter) {
        boolean available;
        Map<String, InterstitialAdUnit> map = interstitialAds;
        BaseAdController controller = map.get(adParameter.getUnitId());
        if (controller == null) {
            available = false;
        } else {
            boolean expired = controller.isExpired();
            if (expired) {
                map.remove(adParameter.getUnitId());
            }
            available = !expired;
        }
        return available;
    }

    /**
     * Walks the unit id's list from its head. Each expired wrapper is destroyed and removed, until
     * the first unexpired wrapper is found, which makes the method return true. For example,
     * [expired A, live B] destroys A, leaves [B] and returns true. A null, empty or fully expired
     * list returns false. Entries after the first live one are not inspected.
     */
    @Override
    public boolean onHasNative(AdParameter adParameter) {
        List<NativeAdUnit> list = nativeAds.get(adParameter.getUnitId());
        if (list != null && !list.isEmpty()) {
            Iterator<NativeAdUnit> it = list.iterator();
            while (it.hasNext()) {
                NativeAdUnit next = it.next();
                if (!next.isExpired()) {
                    return true;
                }
                next.destroy();
                it.remove();
            }
        }
        return false;
    }

    /**
     * Same head-first expiry sweep as onHasNative, applied to nativeBannerAds.
     */
    @Override
    public boolean onHasNativeBanner(AdParameter adParameter) {
        List<NativeAdUnit> list = nativeBannerAds.get(adParameter.getUnitId());
        if (list != null && !list.isEmpty()) {
            Iterator<NativeAdUnit> it = list.iterator();
            while (it.hasNext()) {
                NativeAdUnit next = it.next();
                if (!next.isExpired()) {
                    return true;
                }
                next.destroy();
                it.remove();
            }
        }
        return false;
    }

    /**
     * Same lookup-and-evict rule as onHasBanner, applied to rewardVideoAds.
     */
    @Override
    public boolean onHasRewardVideo(AdParameter adParameter) {
        boolean available;
        Map<String, RewardAdUnit> map = rewardVideoAds;
        BaseAdController controller = map.get(adParameter.getUnitId());
        if (controller == null) {
            available = false;
        } else {
            boolean expired = controller.isExpired();
            if (expired) {
                map.remove(adParameter.getUnitId());
            }
            available = !expired;
        }
        return available;
    }

    /**
     * Same lookup-and-evict rule as onHasBanner, applied to splashAds.
     */
    @Override
    public boolean onHasSplash(AdParameter adParameter) {
        boolean available;
        Map<String, SplashAdUnit> map = splashAds;
        BaseAdController controller = map.get(adParameter.getUnitId());
        if (controller == null) {
            available = false;
        } else {
            boolean expired = controller.isExpired();
            if (expired) {
                map.remove(adParameter.getUnitId());
            }
            available = !expired;
        }
        return available;
    }

    @Override
    public void onInitActivity(Activity activity) {
        // Uses its own flag, separate from the one inside initializeMobileAdsSdk, so only the
        // first activity passed here triggers SDK start-up.
        if (!isMobileAdsInitializeActivity().getAndSet(true)) {
            initializeMobileAdsSdk(activity);
        }
    }

    /**
     * Loads a full-width banner whose height is 50 dp converted to pixels. A successful load
     * stores the wrapper in bannerAds, where onHasBanner and onShowBanner can find it. Load
     * failures are only forwarded to the wrapper and leave the map unchanged. Always returns true,
     * since the result arrives later through the listener.
     */
    @Override
    public boolean onLoadBanner(final Activity activity, final AdOptions adOptions, final AdParameter adParameter) {
        final MaxAdView maxAdView = new MaxAdView(adParameter.getUnitId(), activity.getBaseContext());
        int height = DisplayUtils.dpToPx(activity, 50.0f);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        maxAdView.setVisibility(View.VISIBLE);
        final BannerAdUnit bannerUnit = new BannerAdUnit(maxAdView, adOptions, adParameter, getBaseAdvertHandlerListener());
        // Revenue is filtered and reported through onLoadBannerRevenuePaid.
        maxAdView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd maxAd) {
                AppLovinHandler.onLoadBannerRevenuePaid(AppLovinHandler.this, activity, adOptions, bannerUnit, adParameter, maxAd);
            }
        });
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdClicked", null, "广告点击:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                AppLovinHandler.bannerAds.remove(adParameter.getUnitId());
                bannerUnit.onClicked();
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdDisplayFailed", null, "广告展示失败:" + adParameter.getPlacement() + ":" + adParameter.getUnitId() + ":" + maxError.getMessage());
                bannerUnit.onShowFailed(maxError.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdImpression", null, "广告展示:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                bannerUnit.onShown();
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":$" + bannerUnit.getId(), "onAdLoadFailed", null, "加载失败:" + adParameter.getPlacement() + " , " + adUnitId + " , " + maxError.getMessage());
                // Failure latency is set before onFailed so the failure report includes it.
                bannerUnit.setLatency(maxError.getRequestLatencyMillis());
                bannerUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + bannerUnit.getId() + "]", "onBannerAdLoaded", null, "加载成功:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                String networkName = maxAd.getNetworkName();
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                bannerUnit.setAdSourceName(network);
                bannerUnit.setLatency(requestLatencyMillis);
                // Stored before onLoaded fires, so code reacting to onLoaded already sees the
                // banner through onHasBanner; any older banner for the same unit id is replaced.
                AppLovinHandler.bannerAds.put(adParameter.getUnitId(), bannerUnit);
                bannerUnit.onLoaded();
            }
        });
        // Starts the request; every outcome is delivered through the listener set above.
        maxAdView.loadAd();
        return true;
    }

    /**
     * Same negative-revenue filter and placement source as the other revenue helpers in this
     * class.
     */
    private static final void onLoadBannerRevenuePaid(AppLovinHandler handler, Activity activity, AdOptions adOptions, BannerAdUnit bannerUnit, AdParameter adParameter, MaxAd ad) {
        if (ad.getRevenue() < 0.0d) {
            return;
        }
        Context baseContext = activity.getBaseContext();
        bannerUnit.reportRevenue(handler.createAdRevenueValue(baseContext, adOptions.getPlacement(), adParameter, ad));
    }

    /**
     * Creates a fresh MaxInterstitialAd for each call and keeps it on the wrapper once it loads,
     * so onShowInterstitial can reach it. The wrapper enters interstitialAds only on success,
     * replacing any earlier one for the unit id. Display, click and hide events reach whatever
     * listener the wrapper was last bound to.
     */
    @Override
    public boolean onLoadInterstitial(final Activity activity, final AdOptions adOptions, final AdParameter adParameter) {
        final InterstitialAdUnit interstitialUnit = new InterstitialAdUnit(adOptions, adParameter, getBaseAdvertHandlerListener());
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adParameter.getUnitId(), activity);
        maxInterstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd maxAd) {
                AppLovinHandler.onLoadInterstitialRevenuePaid(AppLovinHandler.this, activity, adOptions, interstitialUnit, adParameter, maxAd);
            }
        });
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + interstitialUnit.getId(), "onAdClicked", null, "广告点击:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                interstitialUnit.onClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + interstitialUnit.getId(), "onAdDisplayFailed", null, "广告展示失败:" + adParameter.getPlacement() + ":" + adParameter.getUnitId() + " --> " + maxError.getMessage());
                interstitialUnit.onShowFailed(maxError.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + interstitialUnit.getId(), "onAdDisplayed", null, "广告展示:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                interstitialUnit.onShown();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + interstitialUnit.getId(), "onAdHidden", null, "广告关闭:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                interstitialUnit.onClosed();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + interstitialUnit.getId(), "onAdLoadFailed", null, "加载失败:" + adParameter.getPlacement() + ":" + maxError.getMessage());
                interstitialUnit.setLatency(maxError.getRequestLatencyMillis());
                interstitialUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + interstitialUnit.getId(), "onAdLoaded", null, "加载成功:" + adParameter.getPlacement() + ":" + adParameter.getUnitId() + ":" + maxAd.getDspName());
                String networkName = maxAd.getNetworkName();
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                interstitialUnit.setAdSourceName(network);
                interstitialUnit.setLatency(requestLatencyMillis);
                // setAd must run before the put below, because onShowInterstitial casts getAd() to
                // MaxInterstitialAd and shows nothing when it is null.
                interstitialUnit.setAd(maxInterstitialAd);
                AppLovinHandler.interstitialAds.put(adParameter.getUnitId(), interstitialUnit);
                interstitialUnit.onLoaded();
            }
        });
        maxInterstitialAd.loadAd();
        return true;
    }

    /**
     * Like the other revenue paths, negative revenue values are dropped rather than reported.
     */
    private static final void onLoadInterstitialRevenuePaid(AppLovinHandler handler, Activity activity, AdOptions adOptions, InterstitialAdUnit interstitialUnit, AdParameter adParameter, MaxAd ad) {
        if (ad.getRevenue() < 0.0d) {
            return;
        }
        Context baseContext = activity.getBaseContext();
        interstitialUnit.reportRevenue(handler.createAdRevenueValue(baseContext, adOptions.getPlacement(), adParameter, ad));
    }

    /**
     * Each call creates its own MaxNativeAdLoader. The wrapper keeps both the loader and, after
     * loading, the MaxAd, which onShowNative later renders. Successful loads are appended to the
     * unit id's list in nativeAds, so repeated calls can queue several ads. Click and load failure
     * remove this exact wrapper from the list by identity.
     */
    @Override
    public boolean onLoadNative(final Activity activity, final AdOptions adOptions, final AdParameter adParameter) {
        final MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(adParameter.getUnitId(), activity.getBaseContext());
        final NativeAdUnit nativeUnit = new NativeAdUnit(maxNativeAdLoader, adOptions, adParameter, getBaseAdvertHandlerListener());
        maxNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd maxAd) {
                AppLovinHandler.onLoadNativeRevenuePaid(AppLovinHandler.this, activity, adOptions, nativeUnit, adParameter, maxAd);
            }
        });
        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "onNativeAdClicked", null, "广告点击:" + adParameter);
                List<NativeAdUnit> list = AppLovinHandler.nativeAds.get(adParameter.getUnitId());
                if (list != null) {
                    // Removing the clicked wrapper keeps it from being handed out again by the
                    // show paths.
                    list.remove(nativeUnit);
                }
                nativeUnit.onClicked();
            }

            @Override
            public void onNativeAdExpired(MaxAd maxAd) {
                // Expiry is only logged here; eviction happens when onHasNative finds isExpired()
                // true.
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "Native onNativeAdExpired", null, "原生过期:" + adParameter);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "Native onAdFailedToLoad", null, "加载失败:" + adParameter + ", " + maxError.getMessage());
                nativeUnit.setLatency(maxError.getRequestLatencyMillis());
                // A wrapper is added only after a successful load, so on failure this removal
                // usually finds nothing to remove.
                List<NativeAdUnit> list = AppLovinHandler.nativeAds.get(adParameter.getUnitId());
                if (list != null) {
                    list.remove(nativeUnit);
                }
                nativeUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "forNativeAd", null, "加载成功:" + adParameter);
                String networkName = maxAd.getNetworkName();
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                nativeUnit.setAdSourceName(network);
                nativeUnit.setLatency(requestLatencyMillis);
                // Stores the MaxAd rather than a view; onShowNative turns it into a
                // MaxNativeAdView through NativeAdViewHolder using the same loader.
                nativeUnit.setAd(maxAd);
                Map<String, List<NativeAdUnit>> map = AppLovinHandler.nativeAds;
                String unitId = adParameter.getUnitId();
                List<NativeAdUnit> units = map.get(unitId);
                // The list for a unit id is created lazily on its first successful load.
                if (units == null) {
                    units = new ArrayList<>();
                    map.put(unitId, units);
                }
                units.add(nativeUnit);
                nativeUnit.onLoaded();
            }
        });
        maxNativeAdLoader.loadAd();
        return true;
    }

    private static final void onLoadNativeRevenuePaid(AppLovinHandler handler, Activity activity, AdOptions adOptions, NativeAdUnit nativeUnit, AdParameter adParameter, MaxAd ad) {
        if (ad.getRevenue() < 0.0d) {
            return;
        }
        Context baseContext = activity.getBaseContext();
        nativeUnit.reportRevenue(handler.createAdRevenueValue(baseContext, adOptions.getPlacement(), adParameter, ad));
    }

    /**
     * Same flow as onLoadNative, except that loaded, clicked and failed wrappers are tracked in
     * nativeBannerAds instead of nativeAds.
     */
    @Override
    public boolean onLoadNativeBanner(final Activity activity, final AdOptions adOptions, final AdParameter adParameter) {
        final MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(adParameter.getUnitId(), activity.getBaseContext());
        final NativeAdUnit nativeUnit = new NativeAdUnit(maxNativeAdLoader, adOptions, adParameter, getBaseAdvertHandlerListener());
        maxNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd maxAd) {
                AppLovinHandler.onLoadNativeBannerRevenuePaid(AppLovinHandler.this, activity, adOptions, nativeUnit, adParameter, maxAd);
            }
        });
        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "onNativeAdClicked", null, "广告点击:" + adParameter);
                List<NativeAdUnit> list = AppLovinHandler.nativeBannerAds.get(adParameter.getUnitId());
                if (list != null) {
                    list.remove(nativeUnit);
                }
                nativeUnit.onClicked();
            }

            @Override
            public void onNativeAdExpired(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "Native onNativeAdExpired", null, "原生过期:" + adParameter);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "Native onAdFailedToLoad", null, "加载失败:" + adParameter + ", " + maxError.getMessage());
                nativeUnit.setLatency(maxError.getRequestLatencyMillis());
                List<NativeAdUnit> list = AppLovinHandler.nativeBannerAds.get(adParameter.getUnitId());
                if (list != null) {
                    list.remove(nativeUnit);
                }
                nativeUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + ":" + nativeUnit.getId(), "forNativeAd", null, "加载成功:" + adParameter);
                String networkName = maxAd.getNetworkName();
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                nativeUnit.setAdSourceName(network);
                nativeUnit.setLatency(requestLatencyMillis);
                nativeUnit.setAd(maxAd);
                Map<String, List<NativeAdUnit>> map = AppLovinHandler.nativeBannerAds;
                String unitId = adParameter.getUnitId();
                List<NativeAdUnit> units = map.get(unitId);
                if (units == null) {
                    units = new ArrayList<>();
                    map.put(unitId, units);
                }
                units.add(nativeUnit);
                nativeUnit.onLoaded();
            }
        });
        maxNativeAdLoader.loadAd();
        return true;
    }

    private static final void onLoadNativeBannerRevenuePaid(AppLovinHandler handler, Activity activity, AdOptions adOptions, NativeAdUnit nativeUnit, AdParameter adParameter, MaxAd ad) {
        if (ad.getRevenue() < 0.0d) {
            return;
        }
        Context baseContext = activity.getBaseContext();
        nativeUnit.reportRevenue(handler.createAdRevenueValue(baseContext, adOptions.getPlacement(), adParameter, ad));
    }

    /**
     * Loads a rewarded ad and stores its wrapper in rewardVideoAds on success. The SDK object
     * comes from MaxRewardedAd.getInstance keyed by unit id, not from a constructor. Every call
     * therefore sets the revenue and event listeners again on the object that getInstance returns.
     */
    @Override
    public boolean onLoadRewardVideo(Activity activity, final AdOptions adOptions, final AdParameter adParameter) {
        final RewardAdUnit rewardUnit = new RewardAdUnit(adOptions, adParameter, getBaseAdvertHandlerListener());
        final MaxRewardedAd rewardAd = MaxRewardedAd.getInstance(adParameter.getUnitId(), activity);
        rewardAd.setRevenueListener(maxAd -> {
            // Same threshold as the other revenue paths: only values below 0.0 are dropped, so a
            // revenue of exactly 0.0 is still reported.
            if (maxAd.getRevenue() >= 0.0d) rewardUnit.reportRevenue(createAdRevenueValue(activity.getBaseContext(), adOptions.getPlacement(), adParameter, maxAd));
        });
        rewardAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + rewardUnit.getId() + "]", "onAdClicked", null, "广告点击:" + adParameter);
                rewardUnit.onClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + rewardUnit.getId() + "]", "onAdDisplayFailed", null, "广告展示失败:" + adParameter + " --> " + maxError.getMessage());
                rewardUnit.onShowFailed(maxError.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + rewardUnit.getId() + "]", "onAdShowedFullScreenContent", null, "广告展示:" + adParameter);
                rewardUnit.onShown();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + rewardUnit.getId() + "]", "onAdDismissedFullScreenContent", null, "广告关闭:" + adParameter);
                rewardUnit.onClosed();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + rewardUnit.getId() + "]", "onAdLoadFailed", null, "加载失败:" + adParameter.getPlacement() + ":" + maxError.getMessage());
                rewardUnit.setLatency(maxError.getRequestLatencyMillis());
                rewardUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + rewardUnit.getId() + "]", "onAdLoaded", null, "加载成功:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                String networkName = maxAd.getNetworkName();
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                rewardUnit.setAdSourceName(network);
                rewardUnit.setLatency(requestLatencyMillis);
                // setAd must precede storage, because onShowRewardVideo casts getAd() to
                // MaxRewardedAd.
                rewardUnit.setAd(rewardAd);
                AppLovinHandler.rewardVideoAds.put(adParameter.getUnitId(), rewardUnit);
                rewardUnit.onLoaded();
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                // The reward callback is invoked with true only from this event. A user who closes
                // the ad without earning the reward triggers onClosed and nothing else.
                rewardUnit.getRewardCallback().invoke(Boolean.TRUE);
            }
        });
        rewardAd.loadAd();
        return true;
    }

    /**
     * Loads an app-open ad with the activity's base context and stores the wrapper in splashAds on
     * success, with the same setAd-then-put order as the other full-screen formats so onShowSplash
     * can cast getAd() to MaxAppOpenAd.
     */
    @Override
    public boolean onLoadSplash(final Activity activity, final AdOptions adOptions, final AdParameter adParameter) {
        final SplashAdUnit splashUnit = new SplashAdUnit(adOptions, adParameter, getBaseAdvertHandlerListener());
        final MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(adParameter.getUnitId(), activity.getBaseContext());
        maxAppOpenAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd maxAd) {
                AppLovinHandler.onLoadSplashRevenuePaid(AppLovinHandler.this, activity, adOptions, splashUnit, adParameter, maxAd);
            }
        });
        maxAppOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + splashUnit.getId() + "]", "onAdClicked", null, "广告点击:" + adParameter);
                splashUnit.onClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + splashUnit.getId() + "]", "onAdFailedToShowFullScreenContent", null, "广告展示失败:" + adParameter + " --> " + maxError.getMessage());
                splashUnit.onShowFailed(maxError.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + splashUnit.getId() + "]", "onAdShowedFullScreenContent", null, "广告展示:" + adParameter);
                splashUnit.onShown();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + splashUnit.getId() + "]", "onAdDismissedFullScreenContent", null, "广告关闭:" + adParameter);
                splashUnit.onClosed();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + splashUnit.getId() + "]", "onAdLoadFailed", null, "加载失败:" + adParameter.getPlacement() + ":" + maxError.getMessage());
                splashUnit.setLatency(maxError.getRequestLatencyMillis());
                splashUnit.onFailed(maxError.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AppLovinHandler.adxLog.log(AppLovinHandler.this.getMTag() + "[" + splashUnit.getId() + "]", "onAdLoaded", null, "加载成功:" + adParameter.getPlacement() + ":" + adParameter.getUnitId());
                String networkName = maxAd.getNetworkName();
                String network = networkName == null ? "UN_STRING" : networkName;
                long requestLatencyMillis = maxAd.getRequestLatencyMillis();
                splashUnit.setAdSourceName(network);
                splashUnit.setLatency(requestLatencyMillis);
                splashUnit.setAd(maxAppOpenAd);
                AppLovinHandler.splashAds.put(adParameter.getUnitId(), splashUnit);
                splashUnit.onLoaded();
            }
        });
        maxAppOpenAd.loadAd();
        return true;
    }

    /**
     * Same negative-revenue filter and placement source as the other revenue helpers.
     */
    private static final void onLoadSplashRevenuePaid(AppLovinHandler handler, Activity activity, AdOptions adOptions, SplashAdUnit splashUnit, AdParameter adParameter, MaxAd ad) {
        if (ad.getRevenue() < 0.0d) {
            return;
        }
        Context baseContext = activity.getBaseContext();
        splashUnit.reportRevenue(handler.createAdRevenueValue(baseContext, adOptions.getPlacement(), adParameter, ad));
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    /**
     * Shows a stored banner in container through the render callback. If the activity is finishing
     * or destroyed, it logs and returns false without touching the cache. With reuse allowed, the
     * cached banner stays in bannerAds until its show count reaches the configured reuse count.
     * Otherwise the banner is taken out at once. Returns false when no banner is stored for the
     * unit id.
     */
    public boolean onShowBanner(Activity activity, AdOptions adOptions, AdParameter adParameter, ViewGroup container) {
        final String placement = adOptions.getPlacement();
        AdxLogger logger = adxLog;
        logger.log(getMTag() + "[" + placement + "]", getConfig().getGroup() + ":onShowAdView", null, adParameter.getPlacement() + " request showing");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            BannerAdUnit bannerUnit = null;
            // Reuse applies only when the options allow it and the config's banner reuse count is
            // positive. With a reuse count of 3, a banner that has been shown 2 times stays cached
            // and unreserved, while one shown 3 times is removed and marked reserved.
            if (adOptions.isReusable() && getConfig().getBannerCtrl().getReuseCount() > 0) {
                Map<String, BannerAdUnit> map = bannerAds;
                BannerAdUnit cached = map.get(adParameter.getUnitId());
                if (cached != null) {
                    if (cached.getShowCount() >= getConfig().getBannerCtrl().getReuseCount()) {
                        map.remove(adParameter.getUnitId());
                        cached.setReserved(true);
                    } else {
                        cached.setReserved(false);
                    }
                    bannerUnit = cached;
                }
            } else {
                // Without reuse, the banner is removed and marked reserved, so onHasBanner reports
                // false until another load succeeds.
                BannerAdUnit removed = bannerAds.remove(adParameter.getUnitId());
                if (removed != null) {
                    removed.setReserved(true);
                    bannerUnit = removed;
                }
            }
            if (bannerUnit == null) {
                return false;
            }
            // Rebinding before rendering sends later banner events to this caller's options and
            // listener rather than to those from the load.
            bannerUnit.bind(adOptions, getBaseAdvertHandlerListener());
            // BannerShowCallback attaches the view whatever flag the render callback passes to it.
            adOptions.getRenderCallback().invoke(bannerUnit, new BannerShowCallback(bannerUnit, container));
            return true;
        }
        logger.log(getMTag() + "[" + placement + "]", getConfig().getGroup() + ":onShowBanner", null, adParameter.getPlacement() + " Activity 已销毁");
        return false;
    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        // Rebinds the cached wrapper, then shows it only if the SDK reports it ready. A wrapper
        // that is not ready stays cached, and the method returns false. A ready one is removed
        // before showAd, so a second call cannot show the same ad.
        BaseAdController cached = interstitialAds.get(adParameter.getUnitId());
        if (cached == null) {
            return false;
        }
        cached.bind(adOptions, getBaseAdvertHandlerListener());
        MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) cached.getAd();
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            interstitialAds.remove(adParameter.getUnitId());
            maxInterstitialAd.showAd();
            return true;
        }
        return false;
    }

    /**
     * Shows a queued native ad by rendering its MaxAd into a MaxNativeAdView and passing that view
     * to the render callback with a NativeShowCallback. The reuse path keeps the list head in
     * place until its show count reaches the native reuse count. The other path pops the head and
     * marks it reserved. The wrapper is bound only when adOptions.shouldBind() returns false.
     * Returns false when the activity is gone or no wrapper is queued.
     */
    @Override
    public boolean onShowNative(Activity activity, AdOptions adOptions, AdParameter adParameter, ViewGroup container) {
        final String placement = adOptions.getPlacement();
        AdxLogger logger = adxLog;
        logger.log(getMTag() + "[" + placement + "]", getConfig().getGroup() + ":onShowAdView", null, adParameter.getPlacement() + " 请求展示");
        NativeAdUnit nativeUnit = null;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (adOptions.isReusable() && getConfig().getNativeCtrl().getReuseCount() > 0) {
                List<NativeAdUnit> list = nativeAds.get(adParameter.getUnitId());
                if (list != null) {
                    // Only the head of the list is considered; with reuse, the same head is
                    // returned on each call until it reaches the limit and is removed.
                    NativeAdUnit cached = CollectionsKt.firstOrNull(list);
                    if (cached != null) {
                        if (cached.getShowCount() >= getConfig().getNativeCtrl().getReuseCount()) {
                            cached.setReserved(true);
                            List<NativeAdUnit> current = nativeAds.get(adParameter.getUnitId());
                            if (current != null) {
                                current.remove(cached);
                            }
                        } else {
                            cached.setReserved(false);
                        }
                        if (!adOptions.shouldBind()) {
                            cached.bind(adOptions, getBaseAdvertHandlerListener());
                        }
                        nativeUnit = cached;
                    }
                }
            } else {
                List<NativeAdUnit> list = nativeAds.get(adParameter.getUnitId());
                if (list != null) {
                    // Without reuse, the head is taken out of the list, so each show consumes one
                    // queued ad.
                    NativeAdUnit taken = CollectionsKt.removeFirstOrNull(list);
                    if (taken != null) {
                        if (!adOptions.shouldBind()) {
                            taken.bind(adOptions, getBaseAdvertHandlerListener());
                        }
                        taken.setReserved(true);
                        nativeUnit = taken;
                    }
                }
            }
            if (nativeUnit == null) {
                return false;
            }
            NativeAdViewHolder binder = new NativeAdViewHolder(activity, adOptions);
            MaxNativeAdLoader loader = nativeUnit.getLoader();
            Object nativeAd = nativeUnit.getAd();
            // Throws NullPointerException if the wrapper has no ad set, which can happen only for
            // a wrapper that never completed onNativeAdLoaded.
            Objects.requireNonNull(nativeAd);
            MaxNativeAdView nativeAdView = binder.renderNativeAd(loader, (MaxAd) nativeAd);
            // prepareShow runs before the view is handed off; the native-banner path does not call
            // it.
            nativeUnit.prepareShow();
            adOptions.getRenderCallback().invoke(nativeUnit, new NativeShowCallback(container, nativeAdView));
            // onShown is called here by the handler right after the render callback returns, not
            // from an SDK event.
            nativeUnit.onShown();
            return true;
        }
        logger.log(getMTag() + "[" + placement + "]", getConfig().getGroup() + ":onShowNativeAd", null, adParameter.getPlacement() + " Activity 已销毁");
        return false;
    }

    /**
     * Same selection, binding and rendering as onShowNative, but it uses nativeBannerAds and the
     * native-banner reuse count, hands the view off through NativeBannerShowCallback, and skips
     * prepareShow.
     */
    @Override
    public boolean onShowNativeBanner(Activity activity, AdOptions adOptions, AdParameter adParameter, ViewGroup container) {
        final String placement = adOptions.getPlacement();
        AdxLogger logger = adxLog;
        logger.log(getMTag() + "[" + placement + "]", getConfig().getGroup() + ":onShowAdView", null, adParameter.getPlacement() + " 请求展示");
        NativeAdUnit nativeUnit = null;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (adOptions.isReusable() && getConfig().getNativeBannerCtrl().getReuseCount() > 0) {
                List<NativeAdUnit> list = nativeBannerAds.get(adParameter.getUnitId());
                if (list != null) {
                    NativeAdUnit cached = CollectionsKt.firstOrNull(list);
                    if (cached != null) {
                        if (cached.getShowCount() >= getConfig().getNativeBannerCtrl().getReuseCount()) {
                            cached.setReserved(true);
                            List<NativeAdUnit> current = nativeBannerAds.get(adParameter.getUnitId());
                            if (current != null) {
                                current.remove(cached);
                            }
                        } else {
                            cached.setReserved(false);
                        }
                        if (!adOptions.shouldBind()) {
                            cached.bind(adOptions, getBaseAdvertHandlerListener());
                        }
                        nativeUnit = cached;
                    }
                }
            } else {
                List<NativeAdUnit> list = nativeBannerAds.get(adParameter.getUnitId());
                if (list != null) {
                    NativeAdUnit taken = CollectionsKt.removeFirstOrNull(list);
                    if (taken != null) {
                        if (!adOptions.shouldBind()) {
                            taken.bind(adOptions, getBaseAdvertHandlerListener());
                        }
                        taken.setReserved(true);
                        nativeUnit = taken;
                    }
                }
            }
            if (nativeUnit == null) {
                return false;
            }
            NativeAdViewHolder binder = new NativeAdViewHolder(activity, adOptions);
            MaxNativeAdLoader loader = nativeUnit.getLoader();
            Object nativeAd = nativeUnit.getAd();
            Objects.requireNonNull(nativeAd);
            MaxNativeAdView nativeAdView = binder.renderNativeAd(loader, (MaxAd) nativeAd);
            adOptions.getRenderCallback().invoke(nativeUnit, new NativeBannerShowCallback(container, nativeAdView));
            nativeUnit.onShown();
            return true;
        }
        logger.log(getMTag() + "[" + placement + "]", getConfig().getGroup() + ":onShowNativeAd", null, adParameter.getPlacement() + " Activity 已销毁");
        return false;
    }

    /**
     * Picks the head of the nativeAds list for the unit id without removing it, binds it and asks
     * it to show as an interstitial in activity. Returns true exactly when a head wrapper existed,
     * whatever showInterstitial then does.
     */
    @Override
    public boolean onShowNativeInter(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        NativeAdUnit nativeUnit;
        List<NativeAdUnit> list = nativeAds.get(adParameter.getUnitId());
        if (list == null) {
            nativeUnit = null;
        } else {
            NativeAdUnit candidate = CollectionsKt.firstOrNull(list);
            if (candidate == null) {
                nativeUnit = candidate;
            } else {
                candidate.bind(adOptions, getBaseAdvertHandlerListener());
                candidate.showInterstitial(activity);
                nativeUnit = candidate;
            }
        }
        return nativeUnit != null;
    }

    /**
     * Same rebind, ready-check and remove-before-show sequence as onShowInterstitial, applied to
     * rewarded ads.
     */
    @Override
    public boolean onShowRewardVideo(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        BaseAdController cached = rewardVideoAds.get(adParameter.getUnitId());
        if (cached == null) {
            return false;
        }
        cached.bind(adOptions, getBaseAdvertHandlerListener());
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) cached.getAd();
        if (maxRewardedAd != null && maxRewardedAd.isReady()) {
            rewardVideoAds.remove(adParameter.getUnitId());
            maxRewardedAd.showAd();
            return true;
        }
        return false;
    }

    /**
     * Same rebind, ready-check and remove-before-show sequence as onShowInterstitial, applied to
     * app-open ads.
     */
    @Override
    public boolean onShowSplash(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        BaseAdController cached = splashAds.get(adParameter.getUnitId());
        if (cached == null) {
            return false;
        }
        cached.bind(adOptions, getBaseAdvertHandlerListener());
        MaxAppOpenAd maxAppOpenAd = (MaxAppOpenAd) cached.getAd();
        if (maxAppOpenAd != null && maxAppOpenAd.isReady()) {
            splashAds.remove(adParameter.getUnitId());
            maxAppOpenAd.showAd();
            return true;
        }
        return false;
    }

    /**
     * Read fresh on each call from the AdvertConfig singleton; it supplies the group name used in
     * logs and init reports and the per-format reuse counts used by the show methods.
     */
    @Override
    public PlatformConfig getConfig() {
        return AdvertConfig.companion.getInstance().getMaxConfig();
    }

    @Keep
    public static final void init(Application application) {
        Companion.init(application);
    }

    public String getAdmitVersion() {
        return "1.0.0";
    }

    public boolean onHideBanner(Activity activity, ViewGroup parent) {
        return false;
    }
}
