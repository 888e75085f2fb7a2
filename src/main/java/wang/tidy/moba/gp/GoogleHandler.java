/*
 * Adapts the Google Mobile Ads SDK to the BaseAdHandler contract, one load, check and show path
 * per ad format. Each onLoad method creates a controller, starts an SDK load, and on success
 * stores the controller in one of seven static maps keyed by ad unit id. The matching onHas method
 * checks for expiry and prunes expired entries, and the onShow method takes a controller out, or
 * for reusable natives may leave it in place, then renders or shows it. SDK callbacks are
 * forwarded to the controller's lifecycle methods, and every paid event becomes an AdRevenueValue
 * through createAdRevenueValue. The maps and the country code are static, so all instances share
 * them, and Companion.init must run before revenue is reported for countryCode to hold the device
 * value.
 */
package wang.tidy.moba.gp;

import kotlin.random.Random;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wang.tidy.moba.handler.BaseAdHandler;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.PlatformConfig;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdRevenueValue;
import wang.tidy.wifi.toolx.libs.AdxLogger;
import kotlin.jvm.functions.Function2;
import wang.tidy.wifi.toolx.libs.BaseAdController;
import wang.tidy.wifi.toolx.libs.BannerAdController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import wang.tidy.wifi.toolx.libs.DisplayUtils;
import wang.tidy.wifi.toolx.libs.InterstitialAdController;
import wang.tidy.wifi.toolx.libs.NativeAdController;
import wang.tidy.wifi.toolx.libs.GoogleNativeAdViewHolder;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.RewardAdLoader;
import wang.tidy.wifi.toolx.libs.RewardedAdController;
import wang.tidy.wifi.toolx.libs.SplashAdController;

@Keep
public final class GoogleHandler extends BaseAdHandler {

   /**
    * Holder for the static init entry point; the null passed here goes to the marker constructor,
    * which ignores it.
    */
   public static final Companion Companion = new Companion(null);

   /**
    * Shared logger created once in the static block; every callback below writes through it, with
    * mTag plus the controller id or placement in the tag.
    */
   private static final AdxLogger adxLog;

   /**
    * Country written into every revenue record. It holds "UN_STRING" from the static block until
    * Companion.init stores the device value, so revenue reported before init carries that
    * placeholder.
    */
   private static String countryCode;

   /**
    * Banners loaded by onLoadBanner, one per unit id: a later load for the same id replaces the
    * stored controller, and onShowBanner or a banner open takes it out.
    */
   private static final Map<String, BannerAdController> bannerAds;
   /**
    * Native pools keyed by unit id. Unlike the single-slot maps, each successful load appends, so
    * several loaded natives can wait under one id; nativeBannerAds on the next line follows the
    * same rules for the native-banner format.
    */
   private static final Map<String, List<NativeAdController>> nativeAds;
   private static final Map<String, List<NativeAdController>> nativeBannerAds;
   /**
    * Single-slot maps for full-screen formats. A show removes the entry, so each loaded ad is
    * shown at most once through this handler. None of the seven static LinkedHashMaps has any
    * locking of its own.
    */
   private static final Map<String, InterstitialAdController> interstitialAds;
   private static final Map<String, RewardedAdController> rewardInterstitialAds;
   private static final Map<String, RewardAdLoader> rewardVideoAds;
   private static final Map<String, SplashAdController> splashAds;

   /**
    * Log tag prefix; the constructor fills it with the class's simple name, "GoogleHandler".
    */
   private final String mTag;

   public String getMTag() {
      return mTag;
   }

   public GoogleHandler() {
      String simpleName = GoogleHandler.class.getSimpleName();
      Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
      mTag = simpleName;
   }

   /**
    * Builds the revenue record for one paid event from the ad parameter, the placement, the static
    * country code and the load's ResponseInfo. Each ResponseInfo field is optional: a null
    * ResponseInfo, a null loaded-adapter entry or a null value falls back to "UNKNOWN" (latency to
    * 0), and most strings are cut to their first 48 characters. The money values both come from
    * valueMicros, divided by 1,000,000 for the event value and by 1,000 for ecpm.
    */
   private AdRevenueValue createAdRevenueValue(String placement, AdParameter adParameter,
       ResponseInfo responseInfo, AdValue adValue) {
      BaseBundle extras;
      String testName;
      String responseId;
      AdapterResponseInfo networkAdapter;
      String networkName;
      AdapterResponseInfo sourceIdAdapter;
      String sourceId;
      AdapterResponseInfo sourceNameAdapter;
      String sourceName;
      AdapterResponseInfo instanceIdAdapter;
      String sourceInstanceId;
      AdapterResponseInfo instanceNameAdapter;
      String sourceInstanceName;
      AdapterResponseInfo latencyAdapter;
      long latencyMillis;
      // Worked example: valueMicros 2,500 gives 0.0025 currency units for this event; 2,500 /
      // 1,000 is 2.5, which the formatter writes as "2.50" and parseDouble turns back into an ecpm
      // of 2.5, the event value scaled to a thousand events.
      long valueMicros = adValue.getValueMicros();
      double valueMicrosToCurrency = ((double) valueMicros) / 1000000.0d;
      // The "#.00" pattern always keeps two decimal places. With no integer digit required, values
      // below one format without a leading zero, for example ".57", which Double.parseDouble still
      // accepts. US symbols keep the decimal point, which parseDouble needs, in every locale.
      NumberFormat ecpmFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
      // DecimalFormat rounds half-even by default: 1,234,567 micros gives 1234.567, formatted as
      // "1234.57", so ecpm is 1234.57 while the event value keeps the full 1.234567.
      String format = ecpmFormat.format(((double) valueMicros) / 1000.0d);
      Intrinsics.checkNotNullExpressionValue(format, "format(...)");
      double ecpm = Double.parseDouble(format);
      String currencyCode = adValue.getCurrencyCode();
      Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
      // The SDK's integer precision type is mapped to the library's enum by
      // AdRevenueValue.Companion.fromType.
      AdRevenueValue.PrecisionType precisionType = AdRevenueValue.Companion
          .fromType(adValue.getPrecisionType());
      String appId = adParameter.getAppId();
      String unitId = adParameter.getUnitId();
      String adFormat = adParameter.getFormat();
      // Read at call time, so a record reflects whatever Companion.init stored, or "UN_STRING"
      // before that.
      String country = countryCode;
      String testVariant;
      // The short-circuit chain assigns as it goes and stops at the first null among ResponseInfo,
      // the response extras bundle and the "mediation_ab_test_variant" string; only then is
      // "UNKNOWN" used. A 60-character variant name is kept as its first 48 characters.
      if (responseInfo == null || (extras = responseInfo.getResponseExtras()) == null || (testVariant = extras
          .getString("mediation_ab_test_variant")) == null || (testName = StringsKt
          .take(testVariant, 48)) == null) {
         testName = "UNKNOWN";
      }
      // The response id is the one string here taken whole, without the 48-character cut.
      if (responseInfo == null || (responseId = responseInfo.getResponseId()) == null) {
         responseId = "UNKNOWN";
      }
      String rawNetworkName;
      // Each of the following blocks re-reads getLoadedAdapterResponseInfo() from the top, so one
      // missing field falls back to "UNKNOWN" on its own without affecting the others.
      if (responseInfo == null || (networkAdapter = responseInfo.getLoadedAdapterResponseInfo()) == null
          || (rawNetworkName = networkAdapter.getAdSourceName()) == null || (networkName = StringsKt.take(rawNetworkName,
              48)) == null) {
         networkName = "UNKNOWN";
      }
      String rawSourceId;
      if (responseInfo == null || (sourceIdAdapter = responseInfo.getLoadedAdapterResponseInfo()) == null
          || (rawSourceId = sourceIdAdapter.getAdSourceId()) == null || (sourceId = StringsKt.take(rawSourceId,
              48)) == null) {
         sourceId = "UNKNOWN";
      }
      String rawSourceName;
      if (responseInfo == null || (sourceNameAdapter = responseInfo.getLoadedAdapterResponseInfo()) == null
          || (rawSourceName = sourceNameAdapter.getAdSourceName()) == null || (sourceName = StringsKt.take(rawSourceName,
              48)) == null) {
         sourceName = "UNKNOWN";
      }
      String rawInstanceId;
      if (responseInfo == null || (instanceIdAdapter = responseInfo.getLoadedAdapterResponseInfo()) == null
          || (rawInstanceId = instanceIdAdapter.getAdSourceInstanceId()) == null || (sourceInstanceId = StringsKt
          .take(rawInstanceId, 48)) == null) {
         sourceInstanceId = "UNKNOWN";
      }
      String rawInstanceName;
      if (responseInfo == null || (instanceNameAdapter = responseInfo.getLoadedAdapterResponseInfo()) == null
          || (rawInstanceName = instanceNameAdapter.getAdSourceInstanceName()) == null || (sourceInstanceName = StringsKt
          .take(rawInstanceName, 48)) == null) {
         sourceInstanceName = "UNKNOWN";
      }
      // Latency uses 0 rather than "UNKNOWN" when there is no ResponseInfo or loaded adapter.
      if (responseInfo == null || (latencyAdapter = responseInfo.getLoadedAdapterResponseInfo()) == null) {
         latencyMillis = 0;
      } else {
         latencyMillis = latencyAdapter.getLatencyMillis();
      }
      // The seventeen arguments are positional and several adjacent ones are Strings, so their
      // order must match the AdRevenueValue constructor exactly; a swap between two Strings would
      // still compile.
      return new AdRevenueValue(appId, unitId, adFormat, placement, country, testName, responseId,
          networkName, sourceId, sourceName, sourceInstanceId, sourceInstanceName,
          latencyMillis, ecpm, valueMicrosToCurrency, currencyCode, precisionType);
   }

   /**
    * Fixed version string of this handler, independent of the SDK version reported below.
    */
   public String getAdmitVersion() {
      return "1.0.0";
   }

   /**
    * Reports the linked Mobile Ads SDK version through VersionInfo.toString().
    */
   public String getSdkVersion() {
      String mobileAdsVersion = MobileAds.getVersion().toString();
      Intrinsics.checkNotNullExpressionValue(mobileAdsVersion, "toString(...)");
      return mobileAdsVersion;
   }

   /**
    * Starts the Mobile Ads SDK at most once. getAndSet(true) returns the earlier flag value, so
    * only the first caller gets past the guard and later calls return at once. Start-up is
    * asynchronous: the "start" log below is written right after initialize() returns, and success
    * is only logged from the completion callback.
    */
   public void initializeMobileAdsSdk(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (isMobileAdsInitializeCalled().getAndSet(true)) {
         return;
      }

      // The completion status is not read. The init listener always gets true, together with the
      // group of the config returned by getConfig().
      MobileAds.initialize(activity, status -> {
         adxLog.e(activity.getClass().getSimpleName(), mTag + ":initializeMobileAdsSdk",
             (Throwable) null, "Admob 广告SDK初始化成功");
         getOnInitListener().onResult(this.getConfig().getGroup(), true,
             "msg:Admob 广告SDK初始化成功");
      });
      adxLog.e(activity.getClass().getSimpleName(), mTag + ":initializeMobileAdsSdk",
          (Throwable) null, "Admob 广告SDK初始化开始");
   }

   /**
    * This hook and the other activity lifecycle hooks below only pass through to BaseAdHandler
    * after the Kotlin null check, which throws on a null activity.
    */
   @Override
   public void onCreate(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onCreate(activity);
   }

   /**
    * Creates a banner view for the caller's container and hands it to the caller's render callback
    * instead of storing it in bannerAds. The callback runs twice: right away with
    * NoOpResultCallback.INSTANCE, and again from onAdLoaded with a BannerAdAttacher for the
    * container. No loadAd call is made in this method; the listener reacts whenever a load on this
    * AdView completes.
    */
   @Override
   public boolean onCreateBanner(Activity activity, AdOptions adOptions, AdParameter parameter,
       ViewGroup container) {
      AdSize bannerSize;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(container, "container");

      // The AdView is built on the application context rather than the activity.
      final AdView adView = new AdView(activity.getApplicationContext());
      adView.setAdUnitId(parameter.getUnitId());
      if (container.getWidth() <= 0) {
         bannerSize = AdSize.BANNER;
      } else {
         bannerSize = AdSize.BANNER;
      }
      Intrinsics.checkNotNull(bannerSize);
      adView.setAdSize(bannerSize);
      adView.setVisibility(View.VISIBLE);
      // Reserves vertical space before any ad arrives: the banner height in dp passed through
      // DisplayUtils.dpToPx, plus the container's top and bottom padding.
      container.setMinimumHeight(
          DisplayUtils.dpToPx(activity, bannerSize.getHeight()) + (container.getPaddingTop() + container
              .getPaddingBottom()));
      final BannerAdController adUnit = new BannerAdController(adView, adOptions, parameter,
          this.getBaseAdvertHandlerListener());
      // Marked reserved at once; unlike onLoadBanner, this controller never enters bannerAds.
      adUnit.setReserved(true);
      // Paid events with a negative value are dropped; zero and positive values become revenue
      // records built from the view's current ResponseInfo.
      adView.setOnPaidEventListener(adValue -> {
         if (adValue.getValueMicros() >= 0) {
            adUnit.reportRevenue(this.createAdRevenueValue(adOptions.getPlacement(), parameter, adView
                .getResponseInfo(), adValue));
         }
      });
      // Each listener event is logged with the controller id in the tag and then forwarded to the
      // matching controller method.
      adView.setAdListener(new AdListener() {
         @Override
         public void onAdClicked() {
            adxLog.e("$" + mTag + "[" + adUnit.getId() + "]", "onAdClicked", (Throwable) null,
                "广告点击:" + parameter.getName() + ":" + parameter.getUnitId());
            adUnit.onClicked();
         }

         @Override
         public void onAdClosed() {
            adxLog.e("$" + mTag + "[" + adUnit.getId() + "]", "onAdClosed", (Throwable) null,
                "广告关闭:" + parameter.getName() + ":" + parameter.getUnitId());
            adxLog.d(" ================ Admob 横幅广告关闭成功 ================ ");
            adUnit.onClosed();
         }

         // On failure the controller still gets the ad source name and latency from the error's
         // ResponseInfo when present, with "UN_STRING" and 0 as fallbacks, and onFailed runs only
         // after both are set, so the failure report carries them.
         @Override
         public void onAdFailedToLoad(final LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onAdFailedToLoad", (Throwable) null,
                "加载失败:" + parameter.getName() + ":" + loadAdError.getMessage());
            String adSourceName = "UN_STRING";
            long latencyMillis = 0L;
            ResponseInfo responseInfo = loadAdError.getResponseInfo();
            if (responseInfo != null) {
               AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
               if (loadedAdapter != null) {
                  adSourceName = loadedAdapter.getAdSourceName();
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  } else {
                     adSourceName = StringsKt.take(adSourceName, 48);
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     }
                  }
               }
            }
            // ResponseInfo is fetched a second time for latency; a null at either level leaves
            // latencyMillis at 0.
            ResponseInfo latencyResponseInfo = loadAdError.getResponseInfo();
            if (latencyResponseInfo != null) {
               AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
               if (latencyAdapter != null) {
                  latencyMillis = latencyAdapter.getLatencyMillis();
               }
            }
            adUnit.setAdSourceName(adSourceName);
            adUnit.setLatency(latencyMillis);
            adUnit.onFailed(loadAdError.getMessage());
         }

         @Override
         public void onAdImpression() {
            adxLog.e("$" + mTag + "[" + adUnit.getId() + "]", "onAdImpression", (Throwable) null,
                "广告展示:" + parameter.getName() + ":" + parameter.getUnitId());
            adUnit.onShown();
         }

         // Source name and latency are set before the render callback and onLoaded run, so both
         // see filled values.
         @Override
         public void onAdLoaded() {
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onBannerAdLoaded", (Throwable) null,
                "加载成功:" + parameter.getName() + ":" + parameter.getUnitId());

            String adSourceName = "UN_STRING";
            long latencyMillis = 0L;
            ResponseInfo responseInfo = adView.getResponseInfo();
            if (responseInfo != null) {
               AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
               if (loadedAdapter != null) {
                  adSourceName = loadedAdapter.getAdSourceName();
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  } else {
                     adSourceName = StringsKt.take(adSourceName, 48);
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     }
                  }
               }
            }
            ResponseInfo latencyResponseInfo = adView.getResponseInfo();
            if (latencyResponseInfo != null) {
               AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
               if (latencyAdapter != null) {
                  latencyMillis = latencyAdapter.getLatencyMillis();
               }
            }
            adUnit.setAdSourceName(adSourceName);
            adUnit.setLatency(latencyMillis);

            // Second render-callback call, now with an attacher that holds the controller, the
            // original container and this handler; onLoaded follows it.
            adOptions.getRenderCallback()
                .invoke(adUnit, new BannerAdAttacher(adUnit, container, GoogleHandler.this));
            adUnit.onLoaded();
         }

         // Opening only forwards to the controller here; there is no pool entry to remove, unlike
         // onLoadBanner.
         @Override
         public void onAdOpened() {
            adxLog.e("$" + mTag + "[" + adUnit.getId() + "]", "onAdOpened", (Throwable) null,
                "广告打开:" + parameter.getName() + ":" + parameter.getUnitId());
            adUnit.onOpened();
         }
      });
      // First render-callback call, made synchronously before any load result, with
      // NoOpResultCallback.INSTANCE as the second argument. The method returns true as soon as the
      // view is set up.
      adOptions.getRenderCallback().invoke(adUnit, NoOpResultCallback.INSTANCE);
      return true;
   }

   @Override
   public void onDestroy(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onDestroy(activity);
   }

   /**
    * Answers whether a stored banner for the unit id can be used, pruning as a side effect: an
    * expired controller is removed from bannerAds and false is returned; a missing entry also
    * gives false.
    */
   @Override
   public boolean onHasBanner(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      BaseAdController baseAdController = bannerAds.get(parameter.getUnitId());
      boolean available = false;
      if (baseAdController != null) {
         boolean isExpired = baseAdController.isExpired();
         if (isExpired) {
            bannerAds.remove(parameter.getUnitId());
         }
         available = !isExpired;
      }
      return available;
   }

   /**
    * Same expiry check against interstitialAds; a true answer means onShowInterstitial will find a
    * controller as long as nothing removes it in between.
    */
   @Override
   public boolean onHasInterstitial(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      BaseAdController baseAdController = interstitialAds.get(parameter.getUnitId());
      boolean available = false;
      if (baseAdController != null) {
         boolean isExpired = baseAdController.isExpired();
         if (isExpired) {
            interstitialAds.remove(parameter.getUnitId());
         }
         available = !isExpired;
      }
      return available;
   }

   /**
    * Walks the unit's native pool in order and returns true at the first controller that has not
    * expired. Expired ones met before it are released and removed through the iterator, which
    * keeps the list walk valid; entries after the first live one are not looked at. Example:
    * [expired A, live B, expired C] releases and drops A, returns true, and leaves C in the list.
    */
   @Override
   public boolean onHasNative(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      List<NativeAdController> list = nativeAds.get(parameter.getUnitId());
      if (list != null && !list.isEmpty()) {
         Iterator<NativeAdController> iterator = list.iterator();
         while (iterator.hasNext()) {
            NativeAdController next = iterator.next();
            if (!next.isExpired()) {
               return true;
            }
            next.release();
            iterator.remove();
         }
         // Reached only when every entry was expired; the list is now empty but stays in the map
         // under its unit id.
         return false;
      }
      return false;
   }

   /**
    * Same walk over nativeBannerAds, so the native and native-banner pools are pruned
    * independently.
    */
   @Override
   public boolean onHasNativeBanner(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      List<NativeAdController> list = nativeBannerAds.get(parameter.getUnitId());
      if (list != null && !list.isEmpty()) {
         Iterator<NativeAdController> iterator = list.iterator();
         while (iterator.hasNext()) {
            NativeAdController next = iterator.next();
            if (!next.isExpired()) {
               return true;
            }
            next.release();
            iterator.remove();
         }
         return false;
      }
      return false;
   }

   /**
    * Expiry check over rewardInterstitialAds, removing the entry when it has expired.
    */
   @Override
   public boolean onHasRewardInterstitial(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      BaseAdController baseAdController = rewardInterstitialAds.get(parameter.getUnitId());
      boolean available = false;
      if (baseAdController != null) {
         boolean isExpired = baseAdController.isExpired();
         if (isExpired) {
            rewardInterstitialAds.remove(parameter.getUnitId());
         }
         available = !isExpired;
      }
      return available;
   }

   /**
    * Rewarded video entries are RewardAdLoader objects but go through the same isExpired() check
    * and removal.
    */
   @Override
   public boolean onHasRewardVideo(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      RewardAdLoader baseAdController =rewardVideoAds.get(parameter.getUnitId());
      boolean available = false;
      if (baseAdController != null) {
         boolean isExpired = baseAdController.isExpired();
         if (isExpired) {
            rewardVideoAds.remove(parameter.getUnitId());
         }
         available = !isExpired;
      }
      return available;
   }

   /**
    * App-open entries in splashAds are checked and pruned the same way.
    */
   @Override
   public boolean onHasSplash(AdParameter parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      BaseAdController baseAdController = splashAds.get(parameter.getUnitId());
      boolean available = false;
      if (baseAdController != null) {
         boolean isExpired = baseAdController.isExpired();
         if (isExpired) {
            splashAds.remove(parameter.getUnitId());
         }
         available = !isExpired;
      }
      return available;
   }

   /**
    * Activity entry point for SDK start-up. Its flag is separate from the one inside
    * initializeMobileAdsSdk: this method forwards only on its first call, and
    * initializeMobileAdsSdk still guards against a second start if called directly.
    */
   @Override
   public void onInitActivity(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (isMobileAdsInitializeActivity().getAndSet(true)) {
         return;
      }
      initializeMobileAdsSdk(activity);
   }

   /**
    * Loads a standard banner into a pooled controller, stored in bannerAds under the unit id once
    * loaded.
    */
   @Override
   public boolean onLoadBanner(Activity activity, AdOptions adOptions, AdParameter parameter) {
      // Unlike onCreateBanner, there is no container and no size choice: the size is always
      // AdSize.BANNER, and the controller is left unreserved until onShowBanner claims it.
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");

      final AdView adView = new AdView(activity.getApplicationContext());
      adView.setAdUnitId(parameter.getUnitId());
      adView.setAdSize(AdSize.BANNER);
      final BannerAdController adUnit = new BannerAdController(adView, adOptions, parameter,
           this.getBaseAdvertHandlerListener());

      // Set before loadAd, so the listener is in place for every paid event of this view; negative
      // values are skipped.
      adView.setOnPaidEventListener(adValue -> {
         if (adValue.getValueMicros() >= 0) {
            adUnit.reportRevenue(this.createAdRevenueValue(adOptions.getPlacement(), parameter, adView
                .getResponseInfo(), adValue));
         }
      });

      adView.setAdListener(new AdListener() {
         @Override
         public void onAdClicked() {
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onAdClicked", (Throwable) null,
                "广告点击:" + parameter.getName() + ":" + parameter.getUnitId());
            adUnit.onClicked();
         }

         @Override
         public void onAdClosed() {
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onAdClosed", (Throwable) null,
                "广告关闭:" + parameter.getName() + ":" + parameter.getUnitId());
            adxLog.d(" ================ Admob 横幅广告关闭成功 ================ ");
            adUnit.onClosed();
         }

         // A failed load is never put in bannerAds, so onHasBanner keeps answering from whatever
         // banner was stored earlier for the same id.
         @Override
         public void onAdFailedToLoad(final LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onAdFailedToLoad", (Throwable) null,
                "加载失败:" + parameter.getName() + ":" + loadAdError.getMessage());
            String adSourceName = "UN_STRING";
            long latencyMillis = 0L;
            ResponseInfo responseInfo = loadAdError.getResponseInfo();
            if (responseInfo != null) {
               AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
               if (loadedAdapter != null) {
                  adSourceName = loadedAdapter.getAdSourceName();
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  } else {
                     adSourceName = StringsKt.take(adSourceName, 48);
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     }
                  }
               }
            }
            ResponseInfo latencyResponseInfo = loadAdError.getResponseInfo();
            if (latencyResponseInfo != null) {
               AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
               if (latencyAdapter != null) {
                  latencyMillis = latencyAdapter.getLatencyMillis();
               }
            }
            adUnit.setAdSourceName(adSourceName);
            adUnit.setLatency(latencyMillis);
            adUnit.onFailed(loadAdError.getMessage());
         }

         @Override
         public void onAdImpression() {
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onAdImpression", (Throwable) null,
                "广告展示:" + parameter.getName() + ":" + parameter.getUnitId());
            adUnit.onShown();
         }

         @Override
         public void onAdLoaded() {
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onBannerAdLoaded", (Throwable) null,
                "加载成功:" + parameter.getName() + ":" + parameter.getUnitId());
            String adSourceName = "UN_STRING";
            long latencyMillis = 0L;
            ResponseInfo responseInfo = adView.getResponseInfo();
            if (responseInfo != null) {
               AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
               if (loadedAdapter != null) {
                  adSourceName = loadedAdapter.getAdSourceName();
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  } else {
                     adSourceName = StringsKt.take(adSourceName, 48);
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     }
                  }
               }
            }
            ResponseInfo latencyResponseInfo = adView.getResponseInfo();
            if (latencyResponseInfo != null) {
               AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
               if (latencyAdapter != null) {
                  latencyMillis = latencyAdapter.getLatencyMillis();
               }
            }
            adUnit.setAdSourceName(adSourceName);
            adUnit.setLatency(latencyMillis);
            // Stored only after source name and latency are set, so a caller woken by onLoaded can
            // show it straight away; put replaces any banner already held for this unit id.
            bannerAds.put(parameter.getUnitId(), adUnit);
            adUnit.onLoaded();
         }

         @Override
         public void onAdOpened() {
            adxLog.e(mTag + "[" + adUnit.getId() + "]", "onAdOpened", (Throwable) null,
                "广告打开:" + parameter.getName() + ":" + parameter.getUnitId());
            // When the ad opens an overlay, the banner is taken out of bannerAds so onHasBanner
            // and onShowBanner no longer offer it.
            bannerAds.remove(parameter.getUnitId());
            adUnit.onOpened();
         }
      });

      // A plain AdRequest with no extras; the method returns true as soon as the request is
      // started, not when it succeeds.
      adView.loadAd(new AdRequest.Builder().build());
      return true;
   }

   /**
    * Loads a full-screen interstitial with InterstitialAd.load. The controller is created up front
    * so both callbacks can report to it; on success the SDK ad object is handed to the controller
    * and the controller goes into interstitialAds. Returning true only means the request was
    * issued.
    */
   @Override
   public boolean onLoadInterstitial(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      final InterstitialAdController unit = new InterstitialAdController(adOptions, parameter,
          this.getBaseAdvertHandlerListener());
      InterstitialAd.load(activity.getApplicationContext(), parameter.getUnitId(),
          new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
               Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdLoaded", (Throwable) null,
                   "加载成功 :" + parameter);
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = interstitialAd.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = interstitialAd.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);
               // The paid-event listener is attached to the loaded ad itself, so it stays with the
               // ad through the later show.
               interstitialAd.setOnPaidEventListener(adValue -> {
                  if (adValue.getValueMicros() >= 0) {
                     unit.reportRevenue(GoogleHandler.this.createAdRevenueValue(adOptions.getPlacement(), parameter, interstitialAd
                         .getResponseInfo(), adValue));
                  }
               });
               // setAd runs before the map put and onLoaded, because onShowInterstitial reads the
               // ad back with getAd() and casts it to InterstitialAd.
               unit.setAd(interstitialAd);
               interstitialAds.put(parameter.getUnitId(), unit);
               unit.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
               Intrinsics.checkNotNullParameter(adError, "adError");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToLoad", (Throwable) null,
                   "加载失败:" + parameter.getName() + ":" + adError.getMessage());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = adError.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = adError.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);
               // Failure leaves interstitialAds untouched; an interstitial stored earlier for the
               // same id is still offered by onHasInterstitial.
               unit.onFailed(adError.getMessage());
            }
         });
      return true;
   }

   /**
    * Requests one native ad through an AdLoader. Results arrive in two places: forNativeAd
    * receives the NativeAd and does all the bookkeeping, while the AdListener handles failures and
    * interaction events for the same controller.
    */
   @Override
   public boolean onLoadNative(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");

      // Video assets start muted; the video and native options are built fresh for each load
      // request.
      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      Intrinsics.checkNotNullExpressionValue(videoOptions, "build(...)");
      NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
          .setAdChoicesPlacement(1).build();
      Intrinsics.checkNotNullExpressionValue(nativeAdOptions, "build(...)");
      final NativeAdController unit = new NativeAdController(adOptions, parameter,
          getBaseAdvertHandlerListener());
      // The loader gets the application context, like the other formats.
      AdLoader adLoader = new AdLoader.Builder(activity.getApplicationContext(),
          parameter.getUnitId()).forNativeAd(ad -> {
         Intrinsics.checkNotNullParameter(ad, "nativeAd");
         adxLog.e(mTag + "[" + unit.getId() + "]", "forNativeAd", (Throwable) null,
             "加载成功:" + parameter);
         String adSourceName = "UN_STRING";
         long latencyMillis = 0L;
         ResponseInfo responseInfo = ad.getResponseInfo();
         if (responseInfo != null) {
            AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapter != null) {
               adSourceName = loadedAdapter.getAdSourceName();
               if (adSourceName == null) {
                  adSourceName = "UN_STRING";
               } else {
                  adSourceName = StringsKt.take(adSourceName, 48);
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  }
               }
            }
         }
         ResponseInfo latencyResponseInfo = ad.getResponseInfo();
         if (latencyResponseInfo != null) {
            AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
            if (latencyAdapter != null) {
               latencyMillis = latencyAdapter.getLatencyMillis();
            }
         }
         unit.setAdSourceName(adSourceName);
         unit.setLatency(latencyMillis);
         // The revenue listener is attached per NativeAd, so each pooled native reports its own
         // paid events with its own ResponseInfo.
         ad.setOnPaidEventListener(adValue -> {
            if (adValue.getValueMicros() >= 0) {
               unit.reportRevenue(GoogleHandler.this.createAdRevenueValue(adOptions.getPlacement(), parameter, ad
                   .getResponseInfo(), adValue));
            }
         });
         unit.setAd(ad);
         // Appends to the unit's list, creating the list on first use. Repeated loads for one id
         // grow the list, and its order decides the pick: onShowNative's reuse mode takes the
         // first entry, onShowNativeInter the last.
         Map<String, List<NativeAdController>> map = nativeAds;
         String unitId = parameter.getUnitId();
         List<NativeAdController> list = map.get(unitId);
         if (list == null) {
            list = new ArrayList();
            map.put(unitId, list);
         }
         list.add(unit);
         unit.onLoaded();
      }).withNativeAdOptions(nativeAdOptions).withAdListener(new AdListener() {
         @Override
         public void onAdClicked() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClicked", (Throwable) null,
                "广告点击:" + parameter);
            unit.onClicked();
         }

         @Override
         public void onAdClosed() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClosed", (Throwable) null,
                "广告关闭:" + parameter);
            unit.onClosed();
         }

         @Override
         public void onAdFailedToLoad(final LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            adxLog.e(mTag + "[" + unit.getId() + "]", "Native onAdFailedToLoad", (Throwable) null,
                "加载失败:" + parameter + ", " + loadAdError.getMessage());
            String adSourceName = "UN_STRING";
            long latencyMillis = 0L;
            ResponseInfo responseInfo = loadAdError.getResponseInfo();
            if (responseInfo != null) {
               AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
               if (loadedAdapter != null) {
                  adSourceName = loadedAdapter.getAdSourceName();
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  } else {
                     adSourceName = StringsKt.take(adSourceName, 48);
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     }
                  }
               }
            }
            ResponseInfo latencyResponseInfo = loadAdError.getResponseInfo();
            if (latencyResponseInfo != null) {
               AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
               if (latencyAdapter != null) {
                  latencyMillis = latencyAdapter.getLatencyMillis();
               }
            }
            unit.setAdSourceName(adSourceName);
            unit.setLatency(latencyMillis);
            unit.onFailed(loadAdError.getMessage());
         }

         @Override
         public void onAdImpression() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdImpression", (Throwable) null,
                "广告展示:" + parameter);
            unit.onShown();
         }

         // Loaded bookkeeping happens in forNativeAd above; this callback adds only a log line.
         @Override
         public void onAdLoaded() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdLoaded", (Throwable) null,
                "加载成功 backup:" + parameter);
         }

         @Override
         public void onAdOpened() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdOpened", (Throwable) null,
                "广告点打开:" + parameter);
            // An opened native is dropped from its pool so it is not handed out again;
            // remove(unit) does nothing if a show already took it out.
            List<NativeAdController> nativeAdUnits = nativeAds.get(parameter.getUnitId());
            if (nativeAdUnits != null) {
               nativeAdUnits.remove(unit);
            }
            unit.onOpened();
         }
      }).build();
      Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
      // One loadAd call, one request; each successful onLoadNative call adds one controller to the
      // pool.
      adLoader.loadAd(new AdRequest.Builder().build());
      return true;
   }

   /**
    * Same flow as onLoadNative except that loaded controllers go into nativeBannerAds, which feeds
    * onShowNativeBanner and onHasNativeBanner.
    */
   @Override
   public boolean onLoadNativeBanner(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");

      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      Intrinsics.checkNotNullExpressionValue(videoOptions, "build(...)");
      NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
          .setAdChoicesPlacement(1).build();
      Intrinsics.checkNotNullExpressionValue(nativeAdOptions, "build(...)");
      final NativeAdController unit = new NativeAdController(adOptions, parameter,
          getBaseAdvertHandlerListener());
      AdLoader adLoader = new AdLoader.Builder(activity.getApplicationContext(),
          parameter.getUnitId()).forNativeAd(ad -> {
         Intrinsics.checkNotNullParameter(ad, "nativeAd");
         adxLog.e(mTag + "[" + unit.getId() + "]", "forNativeAd", (Throwable) null,
             "加载成功:" + parameter);
         String adSourceName = "UN_STRING";
         long latencyMillis = 0L;
         ResponseInfo responseInfo = ad.getResponseInfo();
         if (responseInfo != null) {
            AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapter != null) {
               adSourceName = loadedAdapter.getAdSourceName();
               if (adSourceName == null) {
                  adSourceName = "UN_STRING";
               } else {
                  adSourceName = StringsKt.take(adSourceName, 48);
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  }
               }
            }
         }
         ResponseInfo latencyResponseInfo = ad.getResponseInfo();
         if (latencyResponseInfo != null) {
            AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
            if (latencyAdapter != null) {
               latencyMillis = latencyAdapter.getLatencyMillis();
            }
         }
         unit.setAdSourceName(adSourceName);
         unit.setLatency(latencyMillis);
         ad.setOnPaidEventListener(adValue -> {
            if (adValue.getValueMicros() >= 0) {
               unit.reportRevenue(GoogleHandler.this.createAdRevenueValue(adOptions.getPlacement(), parameter, ad
                   .getResponseInfo(), adValue));
            }
         });
         unit.setAd(ad);
         // The target map is the one difference from onLoadNative's forNativeAd body.
         Map<String, List<NativeAdController>> map = nativeBannerAds;
         String unitId = parameter.getUnitId();
         List<NativeAdController> list = map.get(unitId);
         if (list == null) {
            list = new ArrayList();
            map.put(unitId, list);
         }
         list.add(unit);
         unit.onLoaded();
      }).withNativeAdOptions(nativeAdOptions).withAdListener(new AdListener() {
         @Override
         public void onAdClicked() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClicked", (Throwable) null,
                "广告点击:" + parameter);
            unit.onClicked();
         }

         @Override
         public void onAdClosed() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClosed", (Throwable) null,
                "广告关闭:" + parameter);
            unit.onClosed();
         }

         @Override
         public void onAdFailedToLoad(final LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            adxLog.e(mTag + "[" + unit.getId() + "]", "Native onAdFailedToLoad", (Throwable) null,
                "加载失败:" + parameter + ", " + loadAdError.getMessage());
            String adSourceName = "UN_STRING";
            long latencyMillis = 0L;
            ResponseInfo responseInfo = loadAdError.getResponseInfo();
            if (responseInfo != null) {
               AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
               if (loadedAdapter != null) {
                  adSourceName = loadedAdapter.getAdSourceName();
                  if (adSourceName == null) {
                     adSourceName = "UN_STRING";
                  } else {
                     adSourceName = StringsKt.take(adSourceName, 48);
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     }
                  }
               }
            }
            ResponseInfo latencyResponseInfo = loadAdError.getResponseInfo();
            if (latencyResponseInfo != null) {
               AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
               if (latencyAdapter != null) {
                  latencyMillis = latencyAdapter.getLatencyMillis();
               }
            }
            unit.setAdSourceName(adSourceName);
            unit.setLatency(latencyMillis);
            unit.onFailed(loadAdError.getMessage());
         }

         @Override
         public void onAdImpression() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdImpression", (Throwable) null,
                "广告展示:" + parameter);
            unit.onShown();
         }

         @Override
         public void onAdLoaded() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdLoaded", (Throwable) null,
                "加载成功 backup:" + parameter);
         }

         @Override
         public void onAdOpened() {
            adxLog.e(mTag + "[" + unit.getId() + "]", "onAdOpened", (Throwable) null,
                "广告点打开:" + parameter);
            // Open events remove from nativeBannerAds, matching the map the controller was added
            // to.
            List<NativeAdController> nativeAdUnits = nativeBannerAds.get(parameter.getUnitId());
            if (nativeAdUnits != null) {
               nativeAdUnits.remove(unit);
            }
            unit.onOpened();
         }
      }).build();
      Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
      adLoader.loadAd(new AdRequest.Builder().build());
      return true;
   }

   /**
    * Loads a rewarded interstitial; the controller is a RewardedAdController and is stored in
    * rewardInterstitialAds on success.
    */
   @Override
   public boolean onLoadRewardInterstitial(Activity activity, AdOptions adOptions,
       AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      final RewardedAdController unit = new RewardedAdController(adOptions, parameter,
          getBaseAdvertHandlerListener());
      RewardedInterstitialAd.load(activity.getApplicationContext(), parameter.getUnitId(),
          new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
               Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdLoaded", (Throwable) null,
                   "加载成功:" + parameter.getName() + ":" + parameter.getUnitId());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = interstitialAd.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = interstitialAd.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);
               // Only strictly positive values are reported for this format, so a zero-valued paid
               // event is ignored here, while the other formats report it.
               interstitialAd.setOnPaidEventListener(adValue -> {
                  if (adValue.getValueMicros() > 0) {
                     unit.reportRevenue(GoogleHandler.this.createAdRevenueValue(adOptions.getPlacement(), parameter, interstitialAd
                         .getResponseInfo(), adValue));
                  }
               });
               unit.setAd(interstitialAd);
               // setAd comes before the put, so onShowRewardInterstitial can cast getAd() to
               // RewardedInterstitialAd.
               rewardInterstitialAds.put(parameter.getUnitId(), unit);
               unit.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
               Intrinsics.checkNotNullParameter(adError, "adError");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToLoad", (Throwable) null,
                   "加载失败:" + parameter.getName() + ":" + adError.getMessage());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = adError.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = adError.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);
               unit.onFailed(adError.getMessage());
            }
         });
      return true;
   }

   /**
    * Loads a rewarded ad into a RewardAdLoader, the controller type kept in rewardVideoAds.
    */
   @Override
   public boolean onLoadRewardVideo(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      final RewardAdLoader unit =
          new RewardAdLoader(adOptions, parameter, getBaseAdvertHandlerListener());

      RewardedAd.load(activity.getApplicationContext(), parameter.getUnitId(),
          new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
               Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdLoaded", (Throwable) null,
                   "加载成功:" + parameter.getName() + ":" + parameter.getUnitId());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = rewardedAd.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = rewardedAd.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);

               rewardedAd.setOnPaidEventListener(adValue -> {
                  if (adValue.getValueMicros() >= 0) {
                     unit.reportRevenue(GoogleHandler.this.createAdRevenueValue(adOptions.getPlacement(), parameter, rewardedAd
                         .getResponseInfo(), adValue));
                  }
               });
               unit.setAd(rewardedAd);
               // Stored after setAd and after the revenue listener is attached, so the ad reports
               // revenue whenever it is shown.
               rewardVideoAds.put(parameter.getUnitId(), unit);
               unit.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
               Intrinsics.checkNotNullParameter(adError, "adError");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToLoad", (Throwable) null,
                   "加载失败:" + parameter.getName() + ":" + adError.getMessage());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = adError.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = adError.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);

               unit.onFailed(adError.getMessage());
            }
         });
      return true;
   }

   /**
    * Loads an app-open ad; on success the controller holds the AppOpenAd and waits in splashAds
    * until onShowSplash takes it.
    */
   @Override
   public boolean onLoadSplash(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      final SplashAdController unit = new SplashAdController(adOptions, parameter,
          getBaseAdvertHandlerListener());
      AppOpenAd.load(activity.getApplicationContext(), parameter.getUnitId(),
          new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd openAd) {
               Intrinsics.checkNotNullParameter(openAd, "openAd");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdLoaded", (Throwable) null,
                   "加载成功:" + parameter.getName() + ":" + parameter.getUnitId());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = openAd.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = openAd.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);

               openAd.setOnPaidEventListener(adValue -> {
                  if (adValue.getValueMicros() >= 0) {
                     unit.reportRevenue(GoogleHandler.this.createAdRevenueValue(adOptions.getPlacement(), parameter, openAd
                         .getResponseInfo(), adValue));
                  }
               });
               unit.setAd(openAd);
               splashAds.put(parameter.getUnitId(), unit);
               unit.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
               Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
               adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToLoad", (Throwable) null,
                   "加载失败:" + parameter.getName() + ":" + loadAdError.getMessage());
               String adSourceName = "UN_STRING";
               long latencyMillis = 0L;
               ResponseInfo responseInfo = loadAdError.getResponseInfo();
               if (responseInfo != null) {
                  AdapterResponseInfo loadedAdapter = responseInfo.getLoadedAdapterResponseInfo();
                  if (loadedAdapter != null) {
                     adSourceName = loadedAdapter.getAdSourceName();
                     if (adSourceName == null) {
                        adSourceName = "UN_STRING";
                     } else {
                        adSourceName = StringsKt.take(adSourceName, 48);
                        if (adSourceName == null) {
                           adSourceName = "UN_STRING";
                        }
                     }
                  }
               }
               ResponseInfo latencyResponseInfo = loadAdError.getResponseInfo();
               if (latencyResponseInfo != null) {
                  AdapterResponseInfo latencyAdapter = latencyResponseInfo.getLoadedAdapterResponseInfo();
                  if (latencyAdapter != null) {
                     latencyMillis = latencyAdapter.getLatencyMillis();
                  }
               }
               unit.setAdSourceName(adSourceName);
               unit.setLatency(latencyMillis);

               // A failed load leaves splashAds as it was.
               unit.onFailed(loadAdError.getMessage());
            }
         });
      return true;
   }

   @Override
   public void onPause(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onPause(activity);
   }

   @Override
   public void onRestart(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onRestart(activity);
   }

   @Override
   public void onResume(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onResume(activity);
   }

   /**
    * Only checks its arguments: nothing is detached and the result is always false.
    */
   public boolean onHideBanner(Activity activity, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(parent, "parent");
      return false;
   }

   /**
    * Shows a banner stored by onLoadBanner. The controller is removed from bannerAds before use,
    * so it is shown once; it is marked reserved, bound to the new options and listener, and handed
    * to the render callback with a BannerViewAttacher for the container. Returns false for a
    * finishing or destroyed activity or when no banner is stored; expiry is checked only by
    * onHasBanner, not here.
    */
   public boolean onShowBanner(Activity activity, AdOptions adOptions, AdParameter parameter,
       ViewGroup container) {
      BannerAdController bannerAdUnit;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(container, "container");
      String adPlace = adOptions.getPlacement();
      adxLog.e("$" + mTag + "[" + adPlace + "]",
          getConfig().getGroup() + ":onShowAdView", (Throwable) null,
          parameter.getName() + " request showing");

      // The activity check comes before the map removal, so a closing activity leaves any stored
      // banner in place for a later call.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         BannerAdController bannerAdController = bannerAds.remove(parameter.getUnitId());
         BannerAdController taken;
         if (bannerAdController != null) {
            bannerAdController.setReserved(true);
            taken = bannerAdController;
         } else {
            taken = null;
         }
         bannerAdUnit = taken;
      } else {
         adxLog.e("$" + mTag + "[" + adPlace + "]", getConfig().getGroup() + ":onShowBanner",
             (Throwable) null, parameter.getName() + " Activity 已销毁");
         return false;
      }

      if (bannerAdUnit != null) {
         bannerAdUnit.bind(adOptions, getBaseAdvertHandlerListener());
         // The render callback receives the controller and the attacher; nothing further happens
         // here after it returns.
         Function2 attacher = adOptions.getRenderCallback();
         attacher.invoke(bannerAdUnit, new BannerViewAttacher(bannerAdUnit, container));
         return true;
      }
      return false;

   }

   /**
    * Takes the interstitial out of interstitialAds, binds the new options, installs full-screen
    * callbacks and shows it on the given activity. The result is true whenever a controller was
    * found, even if it held no ad and nothing was shown; false only when nothing was stored for
    * the unit id.
    */
   @Override
   public boolean onShowInterstitial(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      // remove, not get: the interstitial leaves the map before it is shown, so a second show for
      // the same id returns false until another load succeeds.
      final InterstitialAdController unit = interstitialAds.remove(parameter.getUnitId());
      if (unit != null) {
         unit.bind(adOptions, getBaseAdvertHandlerListener());
         // The cast relies on onLoadInterstitial having stored an InterstitialAd through setAd.
         InterstitialAd interstitialAd = (InterstitialAd) unit.getAd();
         if (interstitialAd != null) {
            // Callbacks are installed right before show(), so show, click, dismiss and
            // show-failure events reach this controller with its current binding.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdClicked() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClicked", (Throwable) null,
                      "广告点击:" + parameter.getName() + ":" + parameter.getUnitId());
                  unit.onClicked();
               }

               @Override
               public void onAdDismissedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdDismissedFullScreenContent",
                      (Throwable) null, "广告关闭:" + parameter.getName() + ":" + parameter.getUnitId());
                  unit.onClosed();
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  Intrinsics.checkNotNullParameter(adError, "adError");
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToShowFullScreenContent",
                      (Throwable) null,
                      "广告展示失败:" + parameter.getName() + ":" + parameter.getUnitId() + " --> " + adError
                          .getMessage());
                  unit.onShowFailed(adError.getMessage());
               }

               // The impression event only logs; onShown is driven by onAdShowedFullScreenContent
               // below, so only that event calls onShown.
               @Override
               public void onAdImpression() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdImpression", (Throwable) null,
                      "广告展示2 onAdImpression:" + parameter.getName() + ":" + parameter.getUnitId());
               }

               @Override
               public void onAdShowedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdShowedFullScreenContent",
                      (Throwable) null, "广告展示:" + parameter.getName() + ":" + parameter.getUnitId());
                  unit.onShown();
               }
            });
            interstitialAd.show(activity);
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Picks a loaded native for the unit id, binds it into a NativeAdView through
    * GoogleNativeAdViewHolder, and gives the view to the render callback with a
    * NativeAdViewAttacher. Reusable mode takes the first pooled controller and keeps it pooled
    * until its show count reaches the limit; otherwise a random controller is taken for one use.
    * Returns false for a finishing or destroyed activity or an empty pool.
    */
   @Override
   public boolean onShowNative(Activity activity, AdOptions adOptions, AdParameter parameter,
       ViewGroup container) {
      final BaseAdController unit;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(container, "container");
      String adPlace = adOptions.getPlacement();
      adxLog.e(mTag + "[" + adPlace + "]", getConfig().getGroup() + ":onShowAdView", (Throwable) null,
          parameter.getName() + " 请求展示");
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         // Reuse needs both the caller's isReusable() and a positive reuse count in the native
         // config; a count of 0 sends every request down the random single-use path.
         if (adOptions.isReusable() && getConfig().getNativeCtrl().getReuseCount() > 0) {
            BaseAdController baseAdController;
            List<NativeAdController> list = nativeAds.get(parameter.getUnitId());
            if (list == null || (baseAdController = CollectionsKt.firstOrNull(list)) == null) {
               unit = null;
            } else {
               // Worked example with reuse count 3: a controller reporting a show count of 0, 1 or
               // 2 stays first in the pool and is marked not reserved; once it reports 3, this
               // call marks it reserved and removes it, making this its last hand-out.
               if (baseAdController.getShowCount() >= getConfig().getNativeCtrl().getReuseCount()) {
                  baseAdController.setReserved(true);
                  List<NativeAdController> current = nativeAds.get(parameter.getUnitId());
                  if (current != null) {
                     current.remove(baseAdController);
                  }
               } else {
                  baseAdController.setReserved(false);
               }

               // bind runs only when shouldBind() returns false, the same in both pick modes.
               if (!adOptions.shouldBind()) {
                  baseAdController.bind(adOptions, getBaseAdvertHandlerListener());
               }
               unit = baseAdController;
            }
         } else {
            BaseAdController picked;
            List<NativeAdController> pool = nativeAds.get(parameter.getUnitId());
            // A random pick is taken out of the list and marked reserved.
            if (pool == null || (picked = CollectionsKt.randomOrNull(pool, Random.Default)) == null) {
               unit = null;
            } else {
               if (!adOptions.shouldBind()) {
                  picked.bind(adOptions, getBaseAdvertHandlerListener());
               }
               picked.setReserved(true);
               pool.remove(picked);
               unit = picked;
            }
         }
      } else {
         adxLog.e(mTag + "[" + adPlace + "]", getConfig().getGroup() + ":onShowNativeAd",
             (Throwable) null, parameter.getName() + " Activity 已销毁");
         return false;
      }
      // No controller found in either mode, so nothing is rendered.
      if (unit == null) {
         return false;
      } else {
         GoogleNativeAdViewHolder nativeAdRenderer = new GoogleNativeAdViewHolder(activity, adOptions);
         Object nativeAd = unit.getAd();
         // checkNotNull throws if the controller holds no ad, so a pooled controller without a
         // NativeAd fails here before any view binding.
         Intrinsics.checkNotNull(nativeAd);
         NativeAdView nativeAdView = nativeAdRenderer.bindNativeAd((NativeAd) nativeAd);
         // needsRelease() is read before the render callback runs; when it is true, onShown is
         // called on the controller after the callback returns.
         boolean needsRelease = unit.needsRelease();
         adOptions.getRenderCallback()
             .invoke(unit, new NativeAdViewAttacher(container, nativeAdView));
         if (needsRelease) {
            unit.onShown();
         }
         return true;
      }
   }

   /**
    * Same selection logic as onShowNative, but reading nativeBannerAds and the native-banner reuse
    * count, and rendering through a NativeAdViewReplacer instead of an attacher.
    */
   @Override
   public boolean onShowNativeBanner(Activity activity, AdOptions adOptions, AdParameter parameter,
       ViewGroup container) {
      BaseAdController unit;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      Intrinsics.checkNotNullParameter(container, "container");
      String adPlace = adOptions.getPlacement();
      adxLog.e(mTag + "[" + adPlace + "]", getConfig().getGroup() + ":onShowAdView", (Throwable) null,
          parameter.getName() + " 请求展示");
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         if (adOptions.isReusable() && getConfig().getNativeBannerCtrl().getReuseCount() > 0) {
            BaseAdController baseAdController;
            List<NativeAdController> list = nativeBannerAds.get(parameter.getUnitId());
            if (list == null || (baseAdController = CollectionsKt.firstOrNull(list)) == null) {
               unit = null;
            } else {
               // The limit comes from getNativeBannerCtrl(), so reuse for native and native-banner
               // ads is configured separately.
               if (baseAdController.getShowCount() >= getConfig().getNativeBannerCtrl().getReuseCount()) {
                  baseAdController.setReserved(true);
                  List<NativeAdController> current = nativeBannerAds.get(parameter.getUnitId());
                  if (current != null) {
                     current.remove(baseAdController);
                  }
               } else {
                  baseAdController.setReserved(false);
               }

               if (!adOptions.shouldBind()) {
                  baseAdController.bind(adOptions, getBaseAdvertHandlerListener());
               }
               unit = baseAdController;
            }
         } else {
            BaseAdController picked;
            List<NativeAdController> pool = nativeBannerAds.get(parameter.getUnitId());
            if (pool == null || (picked = CollectionsKt.randomOrNull(pool, Random.Default)) == null) {
               unit = null;
            } else {
               if (!adOptions.shouldBind()) {
                  picked.bind(adOptions, getBaseAdvertHandlerListener());
               }
               // Single-use path: the picked controller leaves the pool, so onHasNativeBanner no
               // longer counts it.
               picked.setReserved(true);
               pool.remove(picked);
               unit = picked;
            }
         }
      } else {
         adxLog.e(mTag + "[" + adPlace + "]", getConfig().getGroup() + ":onShowNativeAd",
             (Throwable) null, parameter.getName() + " Activity 已销毁");
         return false;
      }
      if (unit == null) {
         return false;
      } else {
         GoogleNativeAdViewHolder nativeAdRenderer = new GoogleNativeAdViewHolder(activity, adOptions);
         Object nativeAd = unit.getAd();
         Intrinsics.checkNotNull(nativeAd);
         NativeAdView nativeAdView = nativeAdRenderer.bindNativeAd((NativeAd) nativeAd);
         boolean needsRelease = unit.needsRelease();
         adOptions.getRenderCallback()
             .invoke(unit, new NativeAdViewReplacer(container, nativeAdView));
         if (needsRelease) {
            unit.onShown();
         }
         return true;
      }
   }

   /**
    * Shows the most recently added native (the last list entry) full-screen through the
    * controller's own show(activity). It reads nativeAds, not nativeBannerAds, leaves the
    * controller in the list, and makes no activity-state or expiry check.
    */
   @Override
   public boolean onShowNativeInter(Activity activity, AdOptions adOptions, AdParameter parameter) {
      final NativeAdController unit;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");

      List<NativeAdController> list = nativeAds.get(parameter.getUnitId());
      if (list == null || (unit = CollectionsKt.lastOrNull(list)) == null) {
         return false;
      } else {
         unit.bind(adOptions, getBaseAdvertHandlerListener());
         unit.show(activity);
         return true;
      }
   }

   /**
    * Rewarded interstitial counterpart of onShowInterstitial: the controller is removed from
    * rewardInterstitialAds, callbacks are installed, and the ad is shown with the controller's own
    * reward listener.
    */
   @Override
   public boolean onShowRewardInterstitial(Activity activity, AdOptions adOptions,
       AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      // Removed before its ad is checked, so a controller without an ad is still consumed and the
      // call reports true.
      final RewardedAdController unit = rewardInterstitialAds.remove(parameter.getUnitId());
      if (unit != null) {
         unit.bind(adOptions, getBaseAdvertHandlerListener());
         RewardedInterstitialAd interstitialAd = (RewardedInterstitialAd) unit.getAd();
         if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdClicked() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClicked", (Throwable) null,
                      "广告点击:" + parameter);
                  unit.onClicked();
               }

               @Override
               public void onAdDismissedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdDismissedFullScreenContent",
                      (Throwable) null, "广告关闭:" + parameter);
                  unit.onClosed();
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  Intrinsics.checkNotNullParameter(adError, "adError");
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToShowFullScreenContent",
                      (Throwable) null, "广告展示失败:" + parameter + " --> " + adError.getMessage());
                  unit.onShowFailed(adError.getMessage());
               }

               @Override
               public void onAdImpression() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdImpression", (Throwable) null,
                      "广告展示2 onAdImpression:" + parameter);
               }

               @Override
               public void onAdShowedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdShowedFullScreenContent",
                      (Throwable) null, "广告展示:" + parameter);
                  unit.onShown();
               }
            });
            // The reward listener comes from the controller, so reward handling is whatever
            // RewardedAdController supplies.
            interstitialAd.show(activity, unit.getRewardListener());
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Rewarded video counterpart: takes the RewardAdLoader out of rewardVideoAds, installs
    * callbacks and shows its RewardedAd.
    */
   @Override
   public boolean onShowRewardVideo(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      final RewardAdLoader unit = rewardVideoAds.remove(parameter.getUnitId());
      if (unit != null) {
         unit.bind(adOptions, getBaseAdvertHandlerListener());
         RewardedAd ad = (RewardedAd) unit.getAd();
         if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdClicked() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClicked", (Throwable) null,
                      "广告点击:" + parameter);
                  unit.onClicked();
               }

               @Override
               public void onAdDismissedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdDismissedFullScreenContent",
                      (Throwable) null, "广告关闭:" + parameter);
                  unit.onClosed();
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  Intrinsics.checkNotNullParameter(adError, "adError");
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToShowFullScreenContent",
                      (Throwable) null, "广告展示失败:" + parameter + " --> " + adError.getMessage());
                  unit.onShowFailed(adError.getMessage());
               }

               @Override
               public void onAdImpression() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdImpression", (Throwable) null,
                      "广告展示2 onAdImpression:" + parameter);
               }

               @Override
               public void onAdShowedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdShowedFullScreenContent",
                      (Throwable) null, "广告展示:" + parameter);
                  unit.onShown();
               }
            });
            // When the reward is earned, the controller's callback gets Boolean.TRUE; the
            // RewardItem's type and amount are not passed on.
            ad.show(activity, item -> {
               Intrinsics.checkNotNullParameter(unit, "$this_run");
               Intrinsics.checkNotNullParameter(item, "it");
               unit.getCallback().invoke(Boolean.TRUE);
            });
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Shows a stored app-open ad once: it is removed from splashAds, rebound, given callbacks, then
    * shown on the given activity; true whenever a controller was stored.
    */
   @Override
   public boolean onShowSplash(Activity activity, AdOptions adOptions, AdParameter parameter) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(adOptions, "adOptions");
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      final SplashAdController unit = splashAds.remove(parameter.getUnitId());
      if (unit != null) {
         unit.bind(adOptions, getBaseAdvertHandlerListener());
         AppOpenAd ad = (AppOpenAd) unit.getAd();
         if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdClicked() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdClicked", (Throwable) null,
                      "广告点击:" + parameter);
                  unit.onClicked();
               }

               @Override
               public void onAdDismissedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdDismissedFullScreenContent",
                      (Throwable) null, "广告关闭:" + parameter);
                  unit.onClosed();
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  Intrinsics.checkNotNullParameter(adError, "adError");
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdFailedToShowFullScreenContent",
                      (Throwable) null, "广告展示失败:" + parameter + " --> " + adError.getMessage());
                  unit.onShowFailed(adError.getMessage());
               }

               // As for the other full-screen formats, the impression callback only logs and
               // onShown comes from onAdShowedFullScreenContent.
               @Override
               public void onAdImpression() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdImpression", (Throwable) null,
                      "广告展示:" + parameter);
               }

               @Override
               public void onAdShowedFullScreenContent() {
                  adxLog.e(mTag + "[" + unit.getId() + "]", "onAdShowedFullScreenContent",
                      (Throwable) null, "广告展示:" + parameter);
                  unit.onShown();
               }
            });
            ad.show(activity);
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * The adMob config that AdvertConfig holds.
    */
   @Override
   public PlatformConfig getConfig() {
      // Looked up through the AdvertConfig singleton on every call, so values such as the native
      // reuse counts are read fresh each time a show runs.
      return AdvertConfig.companion.getInstance().getAdmobConfig();
   }

   /**
    * Holder for process-wide setup; its init is guarded both by a lock and by a per-platform flag.
    */
   public static final class Companion {

      public Companion() {
      }

      /**
       * Runs once: inside a block synchronized on the object from getCodeOnly(),
       * isCreated("adMob").getAndSet(true) lets only the first call through, and that call stores
       * the country code from the application's base context. The early return sits inside the
       * lock, so the completion log after the block is written only by the call that did the
       * setup.
       */
      @Keep
      public void init(Application app) {
         Intrinsics.checkNotNullParameter(app, "app");
         synchronized (getCodeOnly()) {
            if (isCreated("adMob").getAndSet(true)) {
               return;
            }
            Context baseContext = app.getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
            // This value then appears in every later revenue record built by createAdRevenueValue.
            countryCode = DisplayUtils.getCountryCode(baseContext);
            new RequestConfiguration.Builder().build();
         }
         adxLog.d(" ================ Admob 广告SDK基本配置完成  ================ ");
      }

      /**
       * Marker constructor used for the static Companion field; the marker is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Static entry that forwards to Companion.init, so Java callers can use
    * GoogleHandler.init(app).
    */
   @Keep
   public static final void init(Application app) {
      Companion.init(app);
   }

   static {
      // Runs once when the class is first used: creates the shared logger, sets the "UN_STRING"
      // country default and creates the empty pools.
      AdxLogger logger = AdxLogger.Factory.create(201);

      adxLog = logger;
      countryCode = "UN_STRING";

      // LinkedHashMap keeps unit ids in insertion order; all pools start empty, so every onHas
      // check returns false until a load succeeds.
      bannerAds = new LinkedHashMap();
      nativeAds = new LinkedHashMap();
      nativeBannerAds = new LinkedHashMap();
      interstitialAds = new LinkedHashMap();
      rewardInterstitialAds = new LinkedHashMap();
      rewardVideoAds = new LinkedHashMap();
      splashAds = new LinkedHashMap();
   }
}
