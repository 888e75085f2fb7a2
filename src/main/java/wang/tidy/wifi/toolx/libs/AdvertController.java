/*
 * Coordinates ad work for one activity across every registered ad platform handler.
 * registerHandlers fills a map from platform group to AdvertHandler, and the lifecycle callbacks
 * fan out to each handler in that map. Show, readiness and load calls build AdOptions, ask the
 * shared AdvertConfig manager for candidate AdParameters, and let assignParameter try them through
 * small callbacks that resolve each parameter's platform in the map. Failed shows may start a load
 * and register listeners on the injected AdvertListener to react to later ad events. The per-type
 * last-load timestamps and the created flag are static, so every controller in the process shares
 * them and reloads are throttled globally.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import wang.tidy.moba.core.IAdmitLifecycle;
import wang.tidy.moba.handler.impl.AdvertHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class AdvertController implements IAdmitLifecycle, AdReadyChecker {
   /**
    * Set at the end of the first onCreate of any controller. While it is false, onCreate also runs
    * each handler's onInitActivity, so that activity-level init happens only for the first
    * controller created in the process.
    */
   public static boolean activityCreated;
   /**
    * Last load time per ad type in epoch milliseconds, shared by all controllers, with zero
    * meaning not yet set. reloadIfExpired compares against these values, and loadAds,
    * preloadInterstitial and the readiness checks refresh them.
    */
   public static long lastAppOpenTime;
   public static long lastBannerTime;
   public static long lastInterstitialTime;
   public static long lastNativeBannerTime;
   public static long lastNativeTime;
   public static long lastRewardedInterstitialTime;
   public static long lastRewardedTime;
   public final ActivityHolder admitActivity;
   public final AdvertHandlerListener handlerListener;
   /**
    * Maps a platform group name to its AdvertHandler. registerHandlers fills it and onDestroy
    * empties it. As a LinkedHashMap it keeps insertion order, which fixes the order in which
    * handlers receive lifecycle calls.
    */
   public final Map handlerMap;
   /**
    * When true at the end of onCreate, loadAds runs with no types once the handlers have been
    * created.
    */
   public boolean pendingLoad;
   public final AdvertListener advertListener;
   /**
    * Reads the holder's activity again on every invoke instead of keeping a cached reference.
    */
   public final Function0 activityProvider;
   public final String activityName;
   /**
    * Static helper that reaches the lazily created AdvertConfig manager and the shared created
    * flag.
    */
   public static final AdvertController.AdvertCompanion Companion = new AdvertController.AdvertCompanion();
   /**
    * Log buffers built once in the static initializer, each with its own level code. Every log
    * call in this class tags its entries with activityName.
    */
   public static final AdLogBuffer errorLogger;
   public static final AdLogBuffer debugLogger;
   public static final AdLogBuffer infoLogger;
   /**
    * Kotlin Lazy over ManagerProvider, resolved on the first getManager call.
    */
   public static final Lazy managerLazy$delegate;

   /**
    * The activity name is read from the holder's activity during construction, so the holder must
    * already hold an activity. That name becomes the tag on every log entry this controller
    * writes.
    */
   public AdvertController(AdvertHandlerListener advertHandlerListener, ActivityHolder admitActivity, AdvertListener advertListener) {
      super();
      this.handlerListener = advertHandlerListener;
      this.admitActivity = admitActivity;
      this.advertListener = advertListener;
      this.activityProvider = new ActivityAccessor(this.admitActivity);
      String simpleName = this.admitActivity.getActivity().getClass().getSimpleName();
      this.activityName = simpleName;
      this.handlerMap = new LinkedHashMap();
   }

   public static final Lazy getManagerLazy() {
      return managerLazy$delegate;
   }

   /**
    * Static accessors that let the callback classes and listeners reach this controller's state.
    */
   public static final Function0 getActivityProvider(AdvertController controller) {
      return controller.activityProvider;
   }

   public static final AdLogBuffer getDebugLogger() {
      return debugLogger;
   }

   public static final Map getHandlerMap(AdvertController controller) {
      return controller.handlerMap;
   }

   public static final AdvertListener getAdvertListener(AdvertController controller) {
      return controller.advertListener;
   }

   public static final ActivityHolder getAdmitActivity(AdvertController controller) {
      return controller.admitActivity;
   }

   public static final AdvertHandlerListener getHandlerListener(AdvertController controller) {
      return controller.handlerListener;
   }

   public static final String getActivityName(AdvertController controller) {
      return controller.activityName;
   }

   public static final boolean isActivityCreated() {
      return activityCreated;
   }

   /**
    * Shows a native ad inside parent. The helper's reshow gate runs first. Then the manager
    * filters candidate parameters for these options, and assignParameter feeds them to
    * NativeShowCallback. That callback shows the ad through the handler registered for each
    * parameter's platform and yields false when no handler is registered. The boolean from
    * assignParameter is logged and returned.
    */
   public boolean showNativeInto(final AdOptions adOptions, final ViewGroup parent) {
      if (!AdvertHandler.companion.getHelper().isAvailableReshowAd(adOptions)) {
         return false;
      } else {
         final class NativeShowCallback extends Lambda implements Function1 {
            final AdOptions adOptions;
            final ViewGroup parent;

            NativeShowCallback(AdOptions options, ViewGroup group) {
               super(1);
               this.adOptions = options;
               this.parent = group;
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter it) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(it.getPlatform());
               return handler != null ? handler.showNative((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke(), adOptions, it, parent) : false;
            }
         }

         boolean result = AdvertConfig.Companion.assignParameter(Companion.getManager().filterByTiers(adOptions), new NativeShowCallback(adOptions, parent));
         String method = "callShowNative";
         String message;
         if (result) {
            StringBuilder builder = new StringBuilder();
            builder.append("success:").append(adOptions);
            message = builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("no ad:").append(adOptions);
            message = builder.toString();
         }

         debugLogger.logStatus(activityName, method, null, message);
         // After a failed show with native auto-load on, a load starts unless this call is itself
         // the reshow fired by a load listener. isLoadOnceAfterShow marks that nested call, which
         // stops it from queuing another listener and another load.
         if (!result && Companion.getManager().getNativeCtrl().getAutoLoad() && !adOptions.isLoadOnceAfterShow()) {
            // A listener that retries the show after loading is added only when the options ask to
            // reload on no fill.
            if (adOptions.isLoadIfNotFill()) {
               final class NativeReloadCallback extends Lambda implements Function1 {
                  final AdOptions adOptions;
                  final ViewGroup parent;

                  NativeReloadCallback(AdOptions options, ViewGroup group) {
                     super(1);
                     this.adOptions = options;
                     this.parent = group;
                  }

                  @Override
                  public Object invoke(Object param) {
                     return invoke(((Boolean)param).booleanValue());
                  }

                  /**
                   * Runs when the load listener fires. If the activity is not closing, it retries
                   * the show once with loadOnceAfterShow set, so the nested failure path skips
                   * reloading, and then clears the flag. Returning true tells LoadListener to
                   * unregister itself.
                   */
                  public final Boolean invoke(boolean loaded) {
                     if (loaded && !AdvertController.getAdmitActivity(AdvertController.this).isClosing()) {
                        adOptions.setLoadOnceAfterShow(true);
                        AdvertController.this.showNativeInto(adOptions, parent);
                        adOptions.setLoadOnceAfterShow(false);
                     }

                     return true;
                  }
               }

               this.addLoadListener("NATIVE", new NativeReloadCallback(adOptions, parent));
            }

            // The listener is registered before the load starts, so events raised by this load
            // find it already in place.
            this.loadAd(adOptions);
         }

         return result;
      }
   }

   /**
    * Follows the same flow as showNativeInto for native banner ads, except that auto-load is read
    * through isAutoLoad with NATIVE_BANNER rather than from the native controller.
    */
   public boolean showNativeBannerInto(final AdOptions adOptions, final ViewGroup parent) {
      if (!AdvertHandler.companion.getHelper().isAvailableReshowAd(adOptions)) {
         return false;
      } else {
         final class NativeBannerShowCallback extends Lambda implements Function1 {
            final AdOptions adOptions;
            final ViewGroup parent;

            NativeBannerShowCallback(AdOptions options, ViewGroup group) {
               super(1);
               this.adOptions = options;
               this.parent = group;
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter it) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(it.getPlatform());
               return handler != null ? handler.showNativeBanner((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke(), adOptions, it, parent) : false;
            }
         }

         boolean result = AdvertConfig.Companion.assignParameter(Companion.getManager().filterByTiers(adOptions), new NativeBannerShowCallback(adOptions, parent));
         String method = "callShowNativeBanner";
         String message;
         if (result) {
            StringBuilder builder = new StringBuilder();
            builder.append("success:").append(adOptions);
            message = builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("no ad:").append(adOptions);
            message = builder.toString();
         }

         debugLogger.logStatus(activityName, method, null, message);
         if (!result && Companion.getManager().isAutoLoad("NATIVE_BANNER") && !adOptions.isLoadOnceAfterShow()) {
            if (adOptions.isLoadIfNotFill()) {
               final class NativeBannerReloadCallback extends Lambda implements Function1 {
                  final AdOptions adOptions;
                  final ViewGroup parent;

                  NativeBannerReloadCallback(AdOptions options, ViewGroup group) {
                     super(1);
                     this.adOptions = options;
                     this.parent = group;
                  }

                  @Override
                  public Object invoke(Object param) {
                     return invoke(((Boolean)param).booleanValue());
                  }

                  public final Boolean invoke(boolean loaded) {
                     if (loaded && !AdvertController.getAdmitActivity(AdvertController.this).isClosing()) {
                        adOptions.setLoadOnceAfterShow(true);
                        AdvertController.this.showNativeBannerInto(adOptions, parent);
                        adOptions.setLoadOnceAfterShow(false);
                     }

                     return true;
                  }
               }

               this.addLoadListener("NATIVE_BANNER", new NativeBannerReloadCallback(adOptions, parent));
            }

            this.loadAd(adOptions);
         }

         return result;
      }
   }

   /**
    * Shows a native ad without a container. Options are built for the NATIVE type using tagPrefix,
    * or the holder's page tag when tagPrefix is null. On success, a close listener scoped to
    * NATIVE carries onClose. On failure, a load starts if native auto-load is on, and no retry
    * listener is added.
    */
   public boolean showNativeInterstitial(String tagPrefix, final Function1 onClose) {
      final AdOptions adOptions = AdOptions.Companion.getBuilder().createWithType((Activity)this.activityProvider.invoke(), "NATIVE", tagPrefix != null ? tagPrefix : this.admitActivity.getPageTag());
      if (!AdvertHandler.companion.getHelper().isAvailableReshowAd(adOptions)) {
         return false;
      } else {
         final class NativeInterstitialCallback extends Lambda implements Function1 {
            final AdOptions adOptions;

            NativeInterstitialCallback(AdOptions options) {
               super(1);
               this.adOptions = options;
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter it) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(it.getPlatform());
               return handler != null ? handler.showAd((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke(), adOptions, it) : false;
            }
         }

         boolean result = AdvertConfig.Companion.assignParameter(Companion.getManager().filterByTiers(adOptions), new NativeInterstitialCallback(adOptions));
         String method = "callShowNativeInter";
         String message;
         if (result) {
            StringBuilder builder = new StringBuilder();
            builder.append("success:").append(adOptions);
            message = builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("no ad:").append(adOptions);
            message = builder.toString();
         }

         debugLogger.logStatus(activityName, method, null, message);
         if (result) {
            this.addCloseListener("NATIVE", onClose);
         } else if (Companion.getManager().getNativeCtrl().getAutoLoad()) {
            this.loadAd(adOptions);
         }

         return result;
      }
   }

   @Override
   public boolean isInterstitialReady(String schedulePrefix) {
      if (!this.Companion.getManager().isTypeEnabled("INTERSTITIAL")) {
         return false;
      } else {
         AdOptions adOptions = AdOptions.Companion.getBuilder().createInterstitial((Activity)this.activityProvider.invoke(), schedulePrefix != null ? schedulePrefix : this.admitActivity.getPageTag());
         List candidates = this.Companion.getManager().filterByTiers(adOptions);
         final class InterstitialReadyCallback extends Lambda implements Function1 {
            InterstitialReadyCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter adParameter) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(adParameter.getPlatform());
               return handler != null ? handler.canShow(adParameter) : false;
            }
         }

         boolean ready = AdvertConfig.Companion.assignParameter(candidates, new InterstitialReadyCallback());
         if (!ready && this.Companion.getManager().isAutoLoadOnReady("INTERSTITIAL")) {
            this.reloadIfExpired(adOptions);
         } else {
            lastInterstitialTime = System.currentTimeMillis();
         }

         return ready;
      }
   }

   /**
    * Shows an interstitial for the schedule prefix, or for the page tag when the prefix is null.
    * Success adds a close listener scoped to INTERSTITIAL that carries onClose. Failure starts a
    * load only when the interstitial controller has auto-load on.
    */
   public boolean showInterstitialWithClose(String schedulePrefix, final Function1 onClose) {
      final AdOptions adOptions = AdOptions.Companion.getBuilder().createInterstitial((Activity)this.activityProvider.invoke(), schedulePrefix != null ? schedulePrefix : this.admitActivity.getPageTag());
      if (!AdvertHandler.companion.getHelper().isAvailableReshowAd(adOptions)) {
         return false;
      } else {
         final class InterstitialShowCallback extends Lambda implements Function1 {
            final AdOptions adOptions;

            InterstitialShowCallback(AdOptions options) {
               super(1);
               this.adOptions = options;
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter it) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(it.getPlatform());
               return handler != null ? handler.showAd((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke(), adOptions, it) : false;
            }
         }

         boolean result = AdvertConfig.Companion.assignParameter(Companion.getManager().filterByTiers(adOptions), new InterstitialShowCallback(adOptions));
         String method = "callShowInterstitial";
         String message;
         if (result) {
            StringBuilder builder = new StringBuilder();
            builder.append("success:").append(adOptions);
            message = builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("no ad:").append(adOptions);
            message = builder.toString();
         }

         debugLogger.logStatus(activityName, method, null, message);
         if (result) {
            this.addCloseListener("INTERSTITIAL", onClose);
         } else if (Companion.getManager().getInterstitialCtrl().getAutoLoad()) {
            this.loadAd(adOptions);
         }

         return result;
      }
   }

   @Override
   public boolean isSplashReady(String schedulePrefix) {
      if (!this.Companion.getManager().isTypeEnabled("APP_OPEN_AD")) {
         return false;
      } else {
         AdOptions adOptions = AdOptions.Companion.getBuilder().createWithType((Activity)this.activityProvider.invoke(), "APP_OPEN_AD", schedulePrefix != null ? schedulePrefix : this.admitActivity.getPageTag());
         List candidates = this.Companion.getManager().filterByTiers(adOptions);
         final class AppOpenReadyCallback extends Lambda implements Function1 {
            AppOpenReadyCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter adParameter) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(adParameter.getPlatform());
               return handler != null ? handler.canShow(adParameter) : false;
            }
         }

         boolean ready = AdvertConfig.Companion.assignParameter(candidates, new AppOpenReadyCallback());
         if (!ready && this.Companion.getManager().isAutoLoadOnReady("APP_OPEN_AD")) {
            this.reloadIfExpired(adOptions);
         } else {
            lastAppOpenTime = System.currentTimeMillis();
         }

         return ready;
      }
   }

   @Override
   public boolean showSplash(String schedulePrefix, final Function1 onFinish) {
      final AdOptions adOptions = AdOptions.Companion.getBuilder().createAppOpen((Activity)this.activityProvider.invoke(), schedulePrefix != null ? schedulePrefix : this.admitActivity.getPageTag());
      if (!AdvertHandler.companion.getHelper().isAvailableReshowAd(adOptions)) {
         return false;
      } else {
         final class SplashShowCallback extends Lambda implements Function1 {
            final AdOptions adOptions;

            SplashShowCallback(AdOptions options) {
               super(1);
               this.adOptions = options;
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter it) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(it.getPlatform());
               return handler != null ? handler.showSplash((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke(), adOptions, it) : false;
            }
         }

         boolean result = AdvertConfig.Companion.assignParameter(Companion.getManager().candidatesFor(adOptions), new SplashShowCallback(adOptions));
         String method = "callShowSplash";
         String message;
         if (result) {
            StringBuilder builder = new StringBuilder();
            builder.append("success:").append(adOptions);
            message = builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("no ad:").append(adOptions);
            message = builder.toString();
         }

         debugLogger.logStatus(activityName, method, null, message);
         if (result) {
            this.addSplashListener(onFinish);
         } else if (Companion.getManager().getSplashCtrl().getAutoLoad()) {
            this.loadAd(adOptions);
         }

         return result;
      }
   }

   /**
    * Applies action to each handler in list order and logs that handler's config group after the
    * call. An empty list logs a failure and calls nothing.
    */
   public final void notifyEachHandler(List handlers, Function1 action) {
      if (handlers.isEmpty()) {
         debugLogger.logStatus(this.activityName, "allHandler", null, "fail - no platform");
      } else {
         Iterator iterator = handlers.iterator();

         while(iterator.hasNext()) {
            AdvertHandler handler = (AdvertHandler)iterator.next();
            action.invoke(handler);
            infoLogger.logEntry(this.activityName, "allHandler", null, handler.getConfig().getGroup());
         }

      }
   }

   // Reloads the given ad type at most once every 7 seconds.
   public final void reloadIfExpired(AdOptions adOptions) {
      // The switch checks the hash first and then equals, which guards against strings that share
      // a hash; an unknown type matches no case and loads nothing. For every type except
      // INTERSTITIAL, a zero timestamp is first set to now, so the first call only starts the
      // clock. For example, with lastNativeTime at 0 and now at 10000, the timestamp becomes 10000
      // and no load runs; a call at 17001 then loads and stores 17001. INTERSTITIAL skips this
      // seeding, so a zero timestamp loads at once.
      long now = System.currentTimeMillis();
      String type = adOptions.getType();
      switch(type.hashCode()) {
      case -1999289321:
         if (type.equals("NATIVE")) {
            if (lastNativeTime == 0L) {
               lastNativeTime = now;
            }

            // The comparison is strictly greater, so a call exactly 7000 ms later still skips the
            // load.
            if (now - lastNativeTime > 7000L) {
               this.loadAd(adOptions);
               lastNativeTime = now;
            }
         }
         break;
      case -1372958932:
         if (type.equals("INTERSTITIAL") && now - lastInterstitialTime > 7000L) {
            this.loadAd(adOptions);
            lastInterstitialTime = now;
         }
         break;
      case -428325382:
         if (type.equals("APP_OPEN_AD")) {
            if (lastAppOpenTime == 0L) {
               lastAppOpenTime = now;
            }

            if (now - lastAppOpenTime > 7000L) {
               this.loadAd(adOptions);
               lastAppOpenTime = now;
            }
         }
         break;
      case 142193748:
         if (type.equals("NATIVE_BANNER")) {
            if (lastNativeBannerTime == 0L) {
               lastNativeBannerTime = now;
            }

            if (now - lastNativeBannerTime > 7000L) {
               this.loadAd(adOptions);
               lastNativeBannerTime = now;
            }
         }
         break;
      case 543046670:
         if (type.equals("REWARDED")) {
            if (lastRewardedTime == 0L) {
               lastRewardedTime = now;
            }

            if (now - lastRewardedTime > 7000L) {
               this.loadAd(adOptions);
               lastRewardedTime = now;
            }
         }
         break;
      case 1854800829:
         if (type.equals("REWARDED_INTERSTITIAL")) {
            if (lastRewardedInterstitialTime == 0L) {
               lastRewardedInterstitialTime = now;
            }

            if (now - lastRewardedInterstitialTime > 7000L) {
               this.loadAd(adOptions);
               lastRewardedInterstitialTime = now;
            }
         }
         break;
      case 1951953708:
         if (type.equals("BANNER")) {
            if (lastBannerTime == 0L) {
               lastBannerTime = now;
            }

            if (now - lastBannerTime > 7000L) {
               this.loadAd(adOptions);
               lastBannerTime = now;
            }
         }
      }

   }

   /**
    * Wraps the finish callback in a SplashListener scoped to APP_OPEN_AD on the shared
    * AdvertListener.
    */
   public final void addSplashListener(final Function1 callback) {
      this.advertListener.addListener(new SplashListener(callback));
   }

   /**
    * The listener gets this controller so it can unregister itself from advertListener when it
    * fires.
    */
   public final void addCloseListener(final String tagPrefix, final Function1 onClose) {
      this.advertListener.addListener(new CloseListener(tagPrefix, this, onClose));
   }

   /**
    * Creates a banner in parent by running assignParameter over the filtered candidates. Each
    * successful handler call logs the options together with the parameter it used, while an
    * overall failure logs a single no-ad entry. No load starts on failure here.
    */
   public boolean createBanner(final AdOptions adOptions, final ViewGroup parent) {
      if (!AdvertHandler.companion.getHelper().isAvailableReshowAd(adOptions)) {
         return false;
      } else {
         final class BannerCallback extends Lambda implements Function1 {
            final AdOptions adOptions;
            final ViewGroup parent;

            BannerCallback(AdOptions options, ViewGroup group) {
               super(1);
               this.adOptions = options;
               this.parent = group;
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter it) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(it.getPlatform());
               boolean created;
               if (handler != null) {
                  AdvertController controller = AdvertController.this;
                  AdOptions options = adOptions;
                  ViewGroup group = parent;
                  created = handler.createBanner((Activity)AdvertController.getActivityProvider(controller).invoke(), options, it, group);
                  if (created) {
                     StringBuilder builder = new StringBuilder();
                     builder.append("success:").append(options).append(" , ").append(it);
                     AdvertController.getDebugLogger().logEntry(AdvertController.getActivityName(controller), "createBanner", null, builder.toString());
                  }
               } else {
                  created = false;
               }

               return created;
            }
         }

         boolean ret = AdvertConfig.Companion.assignParameter(Companion.getManager().filterByTiers(adOptions), new BannerCallback(adOptions, parent));
         if (!ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("no ad:").append(adOptions);
            debugLogger.logEntry(this.activityName, "createBanner", null, builder.toString());
         }

         return ret;
      }
   }

   /**
    * The LoadListener unregisters itself after a resumed dismissal when the callback returns true,
    * or after any click.
    */
   public final void addLoadListener(String tagPrefix, final Function1 callback) {
      this.advertListener.addListener(new LoadListener(tagPrefix, callback, this));
   }

   @Override
   public void onCreate() {
      final class HandlerCreateCallback extends Lambda implements Function1 {
         HandlerCreateCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object param) {
            invoke((AdvertHandler)param);
            return Unit.INSTANCE;
         }

         public final void invoke(AdvertHandler it) {
            if (!Companion.isInitialized()) {
               it.onInitActivity((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke());
            }

            it.onCreate((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke(), AdvertController.getHandlerListener(AdvertController.this));
         }
      }

      notifyEachHandler$default(this, null, new HandlerCreateCallback(), 1, null);
      activityCreated = true;
      // Loads run only after the handlers have been created, so they can be resolved through the
      // map.
      if (this.pendingLoad) {
         this.loadAds();
      }

   }

   @Override
   public void onDestroy() {
      final class HandlerDestroyCallback extends Lambda implements Function1 {
         HandlerDestroyCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object param) {
            invoke((AdvertHandler)param);
            return Unit.INSTANCE;
         }

         public final void invoke(AdvertHandler it) {
            it.onDestroy((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke());
         }
      }

      notifyEachHandler$default(this, null, new HandlerDestroyCallback(), 1, null);
      this.handlerMap.clear();
   }

   @Override
   public void onPause() {
      final class HandlerPauseCallback extends Lambda implements Function1 {
         HandlerPauseCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object param) {
            invoke((AdvertHandler)param);
            return Unit.INSTANCE;
         }

         public final void invoke(AdvertHandler it) {
            it.onPause((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke());
         }
      }

      notifyEachHandler$default(this, null, new HandlerPauseCallback(), 1, null);
   }

   @Override
   public void onRestart() {
      final class HandlerRestartCallback extends Lambda implements Function1 {
         HandlerRestartCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object param) {
            invoke((AdvertHandler)param);
            return Unit.INSTANCE;
         }

         public final void invoke(AdvertHandler it) {
            it.onRestart((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke());
         }
      }

      notifyEachHandler$default(this, null, new HandlerRestartCallback(), 1, null);
   }

   @Override
   public void onResume() {
      final class HandlerResumeCallback extends Lambda implements Function1 {
         HandlerResumeCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object param) {
            invoke((AdvertHandler)param);
            return Unit.INSTANCE;
         }

         public final void invoke(AdvertHandler it) {
            it.onResume((Activity)AdvertController.getActivityProvider(AdvertController.this).invoke());
         }
      }

      notifyEachHandler$default(this, null, new HandlerResumeCallback(), 1, null);
   }

   /**
    * Adds one handler per platform config the manager reports, keyed by its group. A group already
    * in the map is overwritten by the newer handler.
    */
   public final void registerHandlers(final Activity activity) {
      Companion.getManager().forEachPlatformConfig(new HandlerRegistrar(activity, this));
   }

   /**
    * Runs the same readiness check as isInterstitialReady for NATIVE_BANNER, stamping
    * lastNativeBannerTime.
    */
   public boolean isNativeBannerReady(String schedulePrefix) {
      if (!this.Companion.getManager().isTypeEnabled("NATIVE_BANNER")) {
         return false;
      } else {
         AdOptions adOptions = AdOptions.Companion.getBuilder().createWithType((Activity)this.activityProvider.invoke(), "NATIVE_BANNER", schedulePrefix != null ? schedulePrefix : this.admitActivity.getPageTag());
         List candidates = this.Companion.getManager().filterByTiers(adOptions);
         final class NativeBannerReadyCallback extends Lambda implements Function1 {
            NativeBannerReadyCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter adParameter) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(adParameter.getPlatform());
               return handler != null ? handler.canShow(adParameter) : false;
            }
         }

         boolean ready = AdvertConfig.Companion.assignParameter(candidates, new NativeBannerReadyCallback());
         if (!ready && this.Companion.getManager().isAutoLoadOnReady("NATIVE_BANNER")) {
            this.reloadIfExpired(adOptions);
         } else {
            lastNativeBannerTime = System.currentTimeMillis();
         }

         return ready;
      }
   }

   /**
    * Runs the same readiness check as isInterstitialReady for NATIVE, stamping lastNativeTime.
    */
   public boolean isNativeReady(String schedulePrefix) {
      if (!this.Companion.getManager().isTypeEnabled("NATIVE")) {
         return false;
      } else {
         AdOptions adOptions = AdOptions.Companion.getBuilder().createWithType((Activity)this.activityProvider.invoke(), "NATIVE", schedulePrefix != null ? schedulePrefix : this.admitActivity.getPageTag());
         List candidates = this.Companion.getManager().filterByTiers(adOptions);
         final class NativeReadyCallback extends Lambda implements Function1 {
            NativeReadyCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object param) {
               return invoke((AdParameter)param);
            }

            public final Boolean invoke(AdParameter adParameter) {
               AdvertHandler handler = (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(adParameter.getPlatform());
               return handler != null ? handler.canShow(adParameter) : false;
            }
         }

         boolean ready = AdvertConfig.Companion.assignParameter(candidates, new NativeReadyCallback());
         if (!ready && this.Companion.getManager().isAutoLoadOnReady("NATIVE")) {
            this.reloadIfExpired(adOptions);
         } else {
            lastNativeTime = System.currentTimeMillis();
         }

         return ready;
      }
   }

   /**
    * Checks connectivity on the activity's base context first. With no network it logs an error
    * and returns false without reaching any handler. Otherwise it gives the helper's tryShowAd a
    * HandlerLookup, so the helper can map platform groups to this controller's handlers, and
    * returns its result.
    */
   public boolean loadAd(final AdOptions adOptions) {
      Context baseContext = ((Activity)this.activityProvider.invoke()).getBaseContext();
      if (!NetworkUtils.isNetworkAvailable(baseContext)) {
         errorLogger.logMessage("Can't loadAd, Network not available!");
         return false;
      } else {
         HandlerLookup provider = new HandlerLookup();
         return AdvertHandler.companion.getHelper().tryShowAd((Activity)this.activityProvider.invoke(), adOptions, provider);
      }
   }

   /**
    * Requests loads for the given types under the holder's page tag, passing a copy of the varargs
    * array. After the request, each recognised type's timestamp is set to the same now, which
    * delays reloadIfExpired for that type by 7 seconds. Unknown types are ignored. With no types
    * at all, the helper is still called but no timestamp changes.
    */
   public void loadAds(String... adTypes) {
      Context baseContext = ((Activity)this.activityProvider.invoke()).getBaseContext();

      if (!NetworkUtils.isNetworkAvailable(baseContext)) {
         errorLogger.logNotice("No network available");
      } else {
         HandlerLookup provider = new HandlerLookup();
         AdvertHandler.companion.getHelper().loadAds((Activity)this.activityProvider.invoke(), this.admitActivity.getPageTag(), Arrays.copyOf(adTypes, adTypes.length), provider);
         long now = System.currentTimeMillis();
         if (!(adTypes.length == 0)) {

            for(int index = 0; index < adTypes.length; ++index) {
               String adType = adTypes[index];
               switch(adType.hashCode()) {
               case -1999289321:
                  if (adType.equals("NATIVE")) {
                     lastNativeTime = now;
                  }
                  break;
               case -1372958932:
                  if (adType.equals("INTERSTITIAL")) {
                     lastInterstitialTime = now;
                  }
                  break;
               case -428325382:
                  if (adType.equals("APP_OPEN_AD")) {
                     lastAppOpenTime = now;
                  }
                  break;
               case 142193748:
                  if (adType.equals("NATIVE_BANNER")) {
                     lastNativeBannerTime = now;
                  }
                  break;
               case 543046670:
                  if (adType.equals("REWARDED")) {
                     lastRewardedTime = now;
                  }
                  break;
               case 1854800829:
                  if (adType.equals("REWARDED_INTERSTITIAL")) {
                     lastRewardedInterstitialTime = now;
                  }
                  break;
               case 1951953708:
                  if (adType.equals("BANNER")) {
                     lastBannerTime = now;
                  }
               }
            }

         }
      }
   }

   /**
    * Loads only interstitials, under the page tag with a .DOT suffix, which is a tag distinct from
    * the plain page tag. It then stamps lastInterstitialTime.
    */
   public void preloadInterstitial() {
      Context baseContext = ((Activity)this.activityProvider.invoke()).getBaseContext();

      if (!NetworkUtils.isNetworkAvailable(baseContext)) {
         errorLogger.logNotice("No network available");
      } else {
         HandlerLookup provider = new HandlerLookup();
         AdvertHandler.companion.getHelper().loadAds((Activity)this.activityProvider.invoke(), this.admitActivity.getPageTag() + ".DOT", new String[]{"INTERSTITIAL"}, provider);
         lastInterstitialTime = System.currentTimeMillis();
      }
   }

   static {
      // The static initializer only builds the log buffers and the Lazy wrapper; the manager
      // itself is created on the first getManager call.
      errorLogger = AdLogBuffer.Companion.create(101);
      debugLogger = AdLogBuffer.Companion.create(4);
      infoLogger = AdLogBuffer.Companion.create(3);
      managerLazy$delegate = LazyKt.lazy(ManagerProvider.INSTANCE);
   }

   /**
    * Bridge for calling notifyEachHandler with defaulted arguments. Bit 1 of mask means handlers
    * was omitted, in which case a list copy of handlerMap's values is used, so changes to the map
    * during the loop do not affect the iteration.
    */
   public static void notifyEachHandler$default(AdvertController controller, List handlers, Function1 action, int mask, Object marker) {
      if ((mask & 1) != 0) {
         handlers = CollectionsKt.toList(controller.handlerMap.values());
      }

      controller.notifyEachHandler(handlers, action);
   }

   /**
    * Registry of ad event listeners supplied by the caller. The show and load paths add listeners
    * here, and the listeners remove themselves.
    */
   public interface AdvertListener {
      void addListener(BaseAdListener listener);

      void removeListener(BaseAdListener listener);
   }

   public static final class AdvertCompanion {
      public AdvertCompanion() {
      }

      /**
       * Resolves the Lazy. The first call runs ManagerProvider, and later calls return the same
       * instance.
       */
      public final AdvertConfig getManager() {
         Lazy lazy = AdvertController.getManagerLazy();
         return (AdvertConfig)lazy.getValue();
      }

      /**
       * True once any controller has finished onCreate.
       */
      public final boolean isInitialized() {
         return AdvertController.isActivityCreated();
      }
   }

   // Resolves a registered handler by its platform key.
   private final class HandlerLookup extends Lambda implements Function1 {
      /**
       * A group with no registered handler yields null.
       */
      HandlerLookup() {
         super(1);
      }

      @Override
      public Object invoke(Object param) {
         return invoke((String)param);
      }

      public final AdvertHandler invoke(String group) {
         return (AdvertHandler)AdvertController.getHandlerMap(AdvertController.this).get(group);
      }
   }
}
