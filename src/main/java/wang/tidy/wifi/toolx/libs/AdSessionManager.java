/*
 * Ties one activity's lifecycle to an ad SDK session and gates loads, readiness checks and shows
 * behind shared flags. Construction either registers ad handlers at once or, while the SDK is not
 * fully initialized, enters a hang-up state. In that state lifecycle callbacks are parked in
 * hangUpEvents and replayed later by initAdSession. The per-instance ready flag, set in onCreate,
 * must be true before loads or shows go ahead, and AdPlacementConfig flags are cleared after shows
 * so the next full interstitial check is refused once. Ad events reach the host and type-matched
 * listeners through AdEventRelay.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import wang.tidy.moba.core.IAdmitLifecycle;
import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.moba.widgets.AdmitAdView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdSessionManager implements IAdmitLifecycle, ForegroundMonitor.ForegroundListener, AdReadyChecker {

    public static final Companion companion;
    public static final AdLogBuffer lifecycleLogger;
    public static final AdLogBuffer adLogger;
    public static final AdLogBuffer initLogger;
    public static final AdLogBuffer showLogger;
    /**
     * Process-wide flag shared by every manager; the first onCreate that runs outside hang-up sets
     * it, and notifyAdInit requires it.
     */
    public static final AtomicBoolean sdkReady;
    public static final AtomicBoolean pending;
    /**
     * Shared across managers and exposed by Companion.getInstances; onDestroy removes the entry
     * keyed by this manager's tag.
     */
    public static final Map instances;
    public final AdvertController adDelegate;
    public final AdEventRelay eventRelay;
    public final ActivityHolder host;
    public final Function0 activityProvider;
    public final String tag;
    public final Lazy adManager;
    public final Lazy adContext;
    /**
     * Starts true and initAdSession flips it to false, so handler registration runs at most once
     * per manager.
     */
    public final AtomicBoolean initPending;
    /**
     * Per-instance gate set in onCreate; the readiness, load and show methods check it and return
     * false or skip their work until it is true.
     */
    public final AtomicBoolean ready;
    /**
     * Starts true; notifyAdInit flips it to false so host.onAdInit fires at most once.
     */
    public final AtomicBoolean adInitNotified;
    /**
     * While true, lifecycle callbacks are recorded in hangUpEvents instead of being handled.
     */
    public final AtomicBoolean hangUp;
    public boolean enabled;
    public final Lazy session;
    public final Handler mainHandler;
    public final Map pendingAds;
    public final List listeners;
    /**
     * A LinkedHashSet keeps recorded events in first-insertion order with no duplicates, and
     * replay follows that order.
     */
    public final Set hangUpEvents;
    public boolean reloadEnabled;
    public boolean destroyed;

    static {
        AdSessionManager.Companion companionInstance = new AdSessionManager.Companion((DefaultConstructorMarker)null);
        companion = companionInstance;
        lifecycleLogger = AdLogBuffer.Companion.create(0);
        adLogger = AdLogBuffer.Companion.create(1);
        initLogger = AdLogBuffer.Companion.create(4);
        showLogger = AdLogBuffer.Companion.create(2);
        sdkReady = new AtomicBoolean(false);
        pending = new AtomicBoolean(false);
        instances = new LinkedHashMap();
    }

    public AdSessionManager(ActivityHolder host) {
        super();
        this.host = host;
        this.activityProvider = new ActivityGetter(this.host);
        // The activity is read at once to build the tag, so the host must already hold an
        // activity; a host showing MainActivity gets the tag "MainActivity".
        String simpleName = ((AppCompatActivity)this.activityProvider.invoke()).getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        this.tag = simpleName;
        // Lazy, so AdvertConfig is looked up on the first getAdManager call rather than here.
        this.adManager = LazyKt.lazy(AdManagerFactory.INSTANCE);
        this.eventRelay = new AdEventRelay(this.tag);
        // The controller receives the event relay and a ListenerRegistry that writes into this
        // manager's listeners list.
        this.adDelegate = new AdvertController(this.eventRelay, this.host, new ListenerRegistry());
        this.adContext = LazyKt.lazy(new AdSessionManager.AdContextFactory());
        this.initPending = new AtomicBoolean(true);
        this.ready = new AtomicBoolean(false);
        this.adInitNotified = new AtomicBoolean(true);
        this.hangUp = new AtomicBoolean(false);
        this.enabled = true;
        this.session = LazyKt.lazy(new AdSessionManager.AdPlacementConfigFactory());
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingAds = new LinkedHashMap();
        this.listeners = new ArrayList();
        this.hangUpEvents = new LinkedHashSet();
        // Both SDK stages must be complete before handlers are registered now; otherwise the
        // manager hangs up and parks lifecycle events until a later initAdSession replays them.
        if (AdmitSdk.isInitialized() && AdmitSdk.isPostInitialized()) {
            this.initAdSession();
        } else {
            initLogger.logWarn(this.tag, "AdmitStage.initAdx", null, "广告初始化尚未处理，本次[广告会话]初始化被挂起");
            this.startHangUp();
        }

    }

    /**
     * Built lazily on first call by AdContextFactory.
     */
    public final AdShowScheduler getAdContext() {
        return (AdShowScheduler)this.adContext.getValue();
    }

    public final Function0 getActivityProvider() {
        return this.activityProvider;
    }

    /**
     * Replays only if hang-up was active. getAndSet clears the flag first, so the replayed
     * callbacks take their normal path instead of being recorded again. If the activity is already
     * destroyed, nothing is replayed, and the set is cleared in every case.
     */
    public final void replayHangUpEvents() {
        if (this.hangUp.getAndSet(false)) {
            if (!this.host.isActivityDestroyed()) {
                Iterator iterator = this.hangUpEvents.iterator();

                while(iterator.hasNext()) {
                    String event = (String)iterator.next();
                    // Names other than these five are ignored.
                    switch (event) {
                        case "onCreate":
                            this.onCreate();
                            break;
                        case "onRestart":
                            this.onRestart();
                            break;
                        case "onResume":
                            this.onResume();
                            break;
                        case "onPause":
                            this.onPause();
                            break;
                        case "onDestroy":
                            this.onDestroy();
                    }
                }
            }
        }

        this.hangUpEvents.clear();
    }

    public final void startHangUp() {
        this.hangUp.set(true);
    }

    public final void initAdSession() {
        // Every condition must hold. If one fails, initPending stays true and a later call can
        // still do the one-time registration. Handlers are registered before replay, so replayed
        // callbacks run after registration.
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled && !this.host.isActivityDestroyed() && this.initPending.getAndSet(false)) {
            initLogger.log(this.tag, "AdmitStage.initAdx", null, "本次[广告会话]初始化开始...");
            this.adDelegate.registerHandlers((Activity)this.activityProvider.invoke());
            this.replayHangUpEvents();
        }

    }

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    public final boolean isHangUp() {
        return this.hangUp.get();
    }

    public final boolean isReady() {
        return this.ready.get();
    }

    public boolean hasNativeBanner(String scene) {
        // Returns false without asking the controller unless the manager is ready, enabled and
        // NATIVE_BANNER is switched on in the ad config.
        if (this.ready.get() && this.enabled && this.getAdManager().isTypeEnabled("NATIVE_BANNER")) {
            boolean hasAd = this.adDelegate.isNativeBannerReady(scene);
            adLogger.log(this.tag, "hasNativeBanner", null, hasAd);
            return hasAd;
        } else {
            return false;
        }
    }

    public boolean hasNative(String scene) {
        // Same gate as hasNativeBanner, keyed on NATIVE.
        if (this.ready.get() && this.enabled && this.getAdManager().isTypeEnabled("NATIVE")) {
            boolean hasAd = this.adDelegate.isNativeReady(scene);
            adLogger.log(this.tag, "hasNative", null, hasAd);
            return hasAd;
        } else {
            return false;
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean requestAd(AdOptions adOptions) {
        // Checks run in order (type enabled, manager enabled, session placement rule, ready), and
        // any false result returns false without starting a load.
        return this.getAdManager().isTypeEnabled(adOptions.getType()) && this.enabled && this.getSession().canShowAd(adOptions.getType(), adOptions.getPlacement()) && this.ready.get() ? this.adDelegate.loadAd(adOptions) : false;
    }

    public void preloadAdTypes(String... adTypes) {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled && this.ready.get()) {
            // Hands the controller a copy of the varargs array.
            this.adDelegate.loadAds((String[])Arrays.copyOf(adTypes, adTypes.length));
        }

    }

    public void preloadAll() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled && this.ready.get()) {
            // Only interstitial preloading is requested here.
            this.adDelegate.preloadInterstitial();
        }

    }

    /**
     * Two paths chosen by isMergeInter. Merged: requires canShowNativeNotInterstitial and the
     * splash flag, falls back to the host scene when scene is null, and appends ".H", so scene
     * "home" shows under "home.H". Not merged: proceeds unless canShowAppOpen is true while the
     * splash flag is off, passes scene unchanged, and uses canShowRewarded as the native-fallback
     * switch. Both paths skip the fullData checks and run immediately.
     */
    public final boolean showInterstitialAuto(boolean isMergeInter, String scene, Function1 onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        if (isMergeInter && this.getSession().canShowNativeNotInterstitial() && this.getSession().getSplashEnabled()) {
            String placement;
            if (scene == null) {
                placement = this.host.getScene();
            } else {
                placement = scene;
            }

            return this.showInterstitialNow(placement + ".H", false, false, false, onClose);
        } else if (!isMergeInter && (!this.getSession().canShowAppOpen() || this.getSession().canShowAppOpen() && this.getSession().getSplashEnabled())) {
            return this.showInterstitialNow(scene, false, false, this.getSession().canShowRewarded(), onClose);
        } else {
            return false;
        }
    }

    public boolean showInterstitial(String scene, Function1 onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        return this.showInterstitialNow(scene, false, false, false, onClose);
    }

    /**
     * Returns false when canShowInterstitial refuses. With swap, the attempt is queued on the
     * AdShowScheduler and true is returned before anyone knows whether an ad shows; without swap,
     * the attempt runs at once and its result is returned.
     */
    public final boolean showInterstitialNow(final String scene, boolean fullData, boolean swap, final boolean showNative, final Function1 onClose) {
        if (!this.canShowInterstitial(fullData)) {
            return false;
        } else {
            Function0 action = new InterstitialAction(scene, onClose, showNative);
            boolean shown;
            if (swap) {
                // CallbackWrapper drops the action's Boolean result.
                this.getAdContext().schedule(new CallbackWrapper(action));
                shown = true;
            } else {
                shown = (Boolean)action.invoke();
            }

            return shown;
        }
    }

    public boolean showNativeAd(AdOptions adOptions, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Besides ready and enabled, needs the session's native rule and a live activity.
        if (this.ready.get() && this.enabled && this.getSession().canShowNativeAd() && !this.host.isActivityDestroyed()) {
            boolean shown = this.adDelegate.showNativeInto(adOptions, parent);
            adLogger.log(this.tag, "showNative", null, shown);
            return shown;
        } else {
            return false;
        }
    }

    public boolean showNativeBannerAd(AdOptions adOptions, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Same gate as showNativeAd, using the session's native-banner rule.
        if (this.ready.get() && this.enabled && this.getSession().canShowNativeBannerAd() && !this.host.isActivityDestroyed()) {
            boolean shown = this.adDelegate.showNativeBannerInto(adOptions, parent);
            adLogger.log(this.tag, "showNativeBanner", null, shown);
            return shown;
        } else {
            return false;
        }
    }

    public boolean showNativeInterstitial(String scene, Function1 onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        if (this.ready.get() && this.enabled && this.getAdManager().isTypeEnabled("NATIVE") && !this.host.isActivityDestroyed()) {
            boolean shown = this.adDelegate.showNativeInterstitial(scene, onClose);
            // A shown ad clears the interstitial flag, so the next fullData interstitial check is
            // refused once and re-arms the flag.
            if (shown) {
                this.getSession().setInterstitialEnabled(false);
            }

            adLogger.log(this.tag, "showNativeInter", null, shown);
            return shown;
        } else {
            return false;
        }
    }

    public final boolean showSplashIfAllowed(String scene, Function1 onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        // onAdShow clears the native flag when an APP_OPEN_AD shows, after which this always
        // returns false.
        return this.getSession().getNativeEnabled() ? this.showSplash(scene, onFinish) : false;
    }

    @Override
    public boolean isInterstitialReady(String scene) {
        // Same gate shape as hasNative, keyed on INTERSTITIAL; no session rule or fullData check
        // applies here.
        if (this.ready.get() && this.enabled && this.getAdManager().isTypeEnabled("INTERSTITIAL")) {
            boolean hasAd = this.adDelegate.isInterstitialReady(scene);
            adLogger.log(this.tag, "hasInterstitial", null, hasAd);
            return hasAd;
        } else {
            return false;
        }
    }

    @Override
    public boolean isSplashReady(String scene) {
        // Keyed on APP_OPEN_AD; otherwise the same gate as isInterstitialReady.
        if (this.ready.get() && this.enabled && this.getAdManager().isTypeEnabled("APP_OPEN_AD")) {
            boolean hasAd = this.adDelegate.isSplashReady(scene);
            adLogger.log(this.tag, "hasSplash", null, hasAd);
            return hasAd;
        } else {
            return false;
        }
    }

    @Override
    public boolean showSplash(String scene, Function1 onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        // Also refuses while AppOpenAdState reports an app-open ad active, so a second one is not
        // started over it.
        if (this.ready.get() && this.enabled && this.getAdManager().isTypeEnabled("APP_OPEN_AD") && !AppOpenAdState.INSTANCE.isAppOpenAdActive()) {
            boolean shown = this.adDelegate.showSplash(scene, onFinish);
            if (shown) {
                this.getSession().setInterstitialEnabled(false);
            }

            adLogger.log(this.tag, "showSplash", null, shown);
            return shown;
        } else {
            return false;
        }
    }

    public final void notifyAdInit() {
        // sdkReady, set in onCreate, must already be true; the getAndSet makes host.onAdInit fire
        // at most once even if onCreate runs again.
        if (sdkReady.get() && AdmitSdk.isInitialized() && !this.host.isActivityDestroyed() && this.adInitNotified.getAndSet(false)) {
            this.host.onAdInit();
            adLogger.log(this.tag, "AdmitStage.onAdInit", null, "本次[广告会话]初始化完成~~[结束]");
        }

    }

    @Override
    public void onBackground() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled) {
            if (this.ready.get()) {
                // Only when isOnBecameForegroundToActivity is false: an app-open ad for the host
                // scene is requested on going to background, which onForeground's delayed path
                // later checks with isSplashReady.
                if (!this.getAdManager().getRules().isOnBecameForegroundToActivity()) {
                    if (this.getSession().canShowNativeBanner() && !AppOpenAdState.INSTANCE.isAppOpenAdActive()) {
                        this.requestAd(AdOptions.Companion.getBuilder().createAppOpen((Activity)this.activityProvider.invoke(), this.host.getScene()));
                    }

                }
            }
        }
    }

    @Override
    public void onForeground() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled) {
            if (this.ready.get()) {
                // Cleared first, so the first fullData interstitial check after returning is
                // refused once.
                this.getSession().setInterstitialEnabled(false);
                // With isOnBecameForegroundToActivity set, this starts the splash activity from
                // AdmitSdk.getSplashClass with the foreground extra set to true instead of showing
                // an ad here.
                if (this.getAdManager().getRules().isOnBecameForegroundToActivity() && this.getSession().canShowNativeBanner() && !AppOpenAdState.INSTANCE.isAppOpenAdActive()) {
                    AppCompatActivity activity = (AppCompatActivity)this.activityProvider.invoke();
                    Intent intent = new Intent((Context)this.activityProvider.invoke(), AdmitSdk.getSplashClass());
                    intent.putExtra(ForegroundMonitor.getForegroundKey(), true);
                    activity.startActivity(intent);
                } else if (this.getSession().canShowNativeBanner() && AdReadyChecker.DefaultArgs.isSplashReady(this, null, 1, null) && !AppOpenAdState.INSTANCE.isAppOpenAdActive()) {
                    // The splash show is posted 100 ms later on the main looper instead of running
                    // inside this callback.
                    this.mainHandler.postDelayed(() -> {
                        resumeDelayedShow(this);
                    }, 100L);
                }

            }
        }
    }

    @Override
    public void onCreate() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled) {
            // Outside hang-up, sets the shared sdkReady and this manager's ready flag before
            // notifyAdInit, which needs sdkReady. In hang-up, earlier records are discarded so
            // onCreate becomes the first replayed event.
            if (!this.hangUp.get()) {
                lifecycleLogger.log(this.tag, "onCreate", null, null);
                this.adDelegate.onCreate();
                sdkReady.set(true);
                this.ready.set(true);
                this.notifyAdInit();
                AdmitAdView adViewToMain = this.host.getPrimaryAdView();
                if (adViewToMain != null) {
                    // Each ad view gets a supplier that returns this manager, plus the host's
                    // activity.
                    adViewToMain.initialize(new InitialSessionSupplier(), this.host.getActivity());
                }

                AdmitAdView secondaryAdView = this.host.getSecondaryAdView();
                if (secondaryAdView != null) {
                    secondaryAdView.initialize(new ViewSessionSupplier(), this.host.getActivity());
                }

            } else {
                lifecycleLogger.log(this.tag, "hangUpOnCreate", null, null);
                this.hangUpEvents.clear();
                this.hangUpEvents.add("onCreate");
            }
        }
    }

    @Override
    public void onResume() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled) {
            if (!this.hangUp.get()) {
                lifecycleLogger.log(this.tag, "onResume", null, null);
                // Tries an interstitial with fullData and swap on and a no-op close callback (mask
                // 16), so step, countdown and offset rules all apply and the show is queued on the
                // scheduler.
                if (this.getSession().canShowInterstitialNow() && this.getAdManager().getRules().getAutoShowInterstitial()) {
                    showInterstitialNowDefault(this, null, true, true, false, null, 16, null);
                }

                this.adDelegate.onResume();
            } else {
                lifecycleLogger.log(this.tag, "hangUpOnResume", null, null);
                // Removing onPause and onResume before re-adding onResume makes a pause followed
                // by a resume cancel out and moves onResume to the end: create, resume, pause,
                // resume leaves {onCreate, onResume}.
                this.hangUpEvents.remove("onPause");
                this.hangUpEvents.remove("onResume");
                this.hangUpEvents.add("onResume");
            }
        }
    }

    @Override
    public void onRestart() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled) {
            if (!this.hangUp.get()) {
                lifecycleLogger.log(this.tag, "onRestart", null, null);
                this.adDelegate.onRestart();
            } else {
                lifecycleLogger.log(this.tag, "onRestart", null, null);
                // A restart drops any recorded pause and resume and puts onRestart last, so
                // {onCreate, onResume, onPause} becomes {onCreate, onRestart}.
                this.hangUpEvents.remove("onPause");
                this.hangUpEvents.remove("onResume");
                this.hangUpEvents.remove("onRestart");
                this.hangUpEvents.add("onRestart");
            }
        }
    }

    @Override
    public void onPause() {
        if (AdvertConfig.Companion.isConfigEnabled() && this.enabled) {
            if (!this.hangUp.get()) {
                lifecycleLogger.log(this.tag, "onPause", null, null);
                this.adDelegate.onPause();
            } else {
                lifecycleLogger.log(this.tag, "hangUpOnPause", null, null);
                // Added only if absent, so a repeated pause keeps its first position.
                this.hangUpEvents.add("onPause");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Gated only by enabled, not by the config switch or hang-up; while hung up, the
        // controller's onDestroy still runs and parked events are dropped.
        if (this.enabled) {
            lifecycleLogger.log(this.tag, "onDestroy", null, null);
            this.adDelegate.onDestroy();
            this.destroyed = true;
            if (this.hangUp.get()) {
                this.hangUpEvents.clear();
                lifecycleLogger.log(this.tag, "onDestroy-hangUp-clean", null, null);
            }
        }

        // Runs even when the manager is disabled: the shared map entry for this tag, all listeners
        // and all parked events are dropped.
        instances.remove(this.tag);
        this.pendingAds.clear();
        this.listeners.clear();
        this.hangUpEvents.clear();
    }

    public final boolean canShowInterstitial(boolean fullData) {
        boolean result;
        if (this.enabled && this.ready.get() && this.getAdManager().isTypeEnabled("INTERSTITIAL") && this.getSession().canShowInterstitial()) {
            // Without fullData, only the basic gates above apply.
            if (!fullData) {
                return true;
            } else if (this.getSession().getInterstitialEnabled()) {
                InterstitialConfig adConfig = this.getAdManager().getInterstitialCtrl();
                long lastTime = AdEventTracker.INSTANCE.getLastShowTime("INTERSTITIAL");
                // Step rule: while intStep is positive and the request count is below it, each
                // call increments the count and refuses. With intStep 3, the calls at counts 0, 1
                // and 2 refuse, and the fourth goes on to the countdown.
                if (adConfig.getIntStep() > 0 && this.getAdManager().getRequestCount() < adConfig.getIntStep()) {
                    initLogger.log(this.tag, "canShowInterstitial", null, "false:gIntStep:" + this.getAdManager().getRequestCount() + ",intStep:" + adConfig.getIntStep());
                    this.getAdManager().increaseRequestCount();
                    result = false;
                } else {
                    // Countdown rule: intSeconds becomes milliseconds, and a last show time of 0
                    // means no show is recorded, so the rule is skipped. With intSeconds 30 and a
                    // show 12000 ms ago, diff 12000 < 30000, so it refuses and logs 18s remaining.
                    long countdown = adConfig.getIntSeconds() * 1000;
                    long diff = System.currentTimeMillis() - lastTime;
                    long remaining = Math.max(0L, countdown - diff) / 1000;
                    if (lastTime != 0L && diff < countdown) {
                        initLogger.log(this.tag, "canShowInterstitial", null, "false:auto show ins countdown:" + remaining + "s");
                        result = false;
                    } else {
                        int level = AdmitSdk.getAdmitApplication().getCompleteLevel();
                        boolean adReady = false;
                        // The completion level must be non-negative and at least the configured
                        // offset before the controller is asked whether an interstitial is loaded.
                        if (level >= 0 && level >= adConfig.getOffset()) {
                            adReady = AdReadyChecker.DefaultArgs.isInterstitialReady(this.adDelegate, null, 1, null);
                        }

                        if (adReady) {
                            // The step counter resets only when an ad is ready, so the step rule
                            // applies again before the next show.
                            this.getAdManager().resetRequestCount();
                            result = true;
                        } else {
                            result = false;
                        }

                        initLogger.log(this.tag, "canShowInterstitial", null, "" + adReady + ":completeLevel:" + level + ",offset:" + adConfig.getOffset());
                    }
                }
            } else {
                this.getSession().setInterstitialEnabled(true);
                result = false;
            }

            adLogger.log(this.tag, "canShowInterstitial", null, result);
            return result;
        } else {
            return false;
        }
    }

    /**
     * Besides ready and enabled, needs the session's banner rule and a live activity.
     */
    public boolean createBanner(AdOptions adOptions, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.ready.get() && this.enabled && this.getSession().canShowBanner() && !this.host.isActivityDestroyed()) {
            boolean created = this.adDelegate.createBanner(adOptions, parent);
            adLogger.log(this.tag, "createBanner", null, created);
            return created;
        } else {
            return false;
        }
    }

    public final ActivityHolder getHost() {
        return this.host;
    }

    public final AdPlacementConfig getSession() {
        return (AdPlacementConfig)this.session.getValue();
    }

    public final AdvertConfig getAdManager() {
        return (AdvertConfig)this.adManager.getValue();
    }

    public final String getTag() {
        return this.tag;
    }

    // Bit 16 of mask selects the no-op close callback.
    public static boolean showInterstitialNowDefault(AdSessionManager manager, String scene, boolean fullData, boolean swap, boolean showNative, Function1 onClose, int mask, Object marker) {
        // Other mask bits leave every argument as passed.
        if ((mask & 16) != 0) {
            onClose = NoOpAdCallback.INSTANCE;
        }

        return manager.showInterstitialNow(scene, fullData, swap, showNative, onClose);
    }

    // Bit 1 of mask defaults isMergeInter to false, bit 2 defaults scene to null.
    public static boolean showInterstitialAutoDefault(AdSessionManager manager, boolean isMergeInter, String scene, Function1 onClose, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isMergeInter = false;
        }

        if ((mask & 2) != 0) {
            scene = null;
        }

        return manager.showInterstitialAuto(isMergeInter, scene, onClose);
    }

    /**
     * Runs from onForeground's delayed post: clears the interstitial flag again, then shows a
     * splash with a callback that ignores the result.
     */
    public static final void resumeDelayedShow(AdSessionManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.getSession().setInterstitialEnabled(false);
        AdReadyChecker.DefaultArgs.showSplash(manager, null, NoOpBoolCallback.INSTANCE, 1, null);
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Map getInstances() {
            return AdSessionManager.instances;
        }
    }

    /**
     * Fans ad events out to the host and to listeners whose type equals the ad's type. Click, load
     * and load-fail are checked when they arrive and then posted to the main handler, and the
     * posted task does not recheck. Close and show run on the calling thread.
     */
    public final class AdEventRelay implements AdvertHandlerListener {
        public String tag;

        public AdEventRelay(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.tag = tag;
        }

        @Override
        public void onAdClick(final AdConfig adInfo) {
            Intrinsics.checkNotNullParameter(adInfo, "adInfo");
            if (!AdSessionManager.this.getHost().isActivityDestroyed() && !AdSessionManager.this.isDestroyed()) {
                showLogger.log(AdSessionManager.this.getTag(), "AdmitStage:onAdClick", adInfo, null);
                AdSessionManager.this.mainHandler.post(() -> {
                    dispatchAdClick(AdSessionManager.this, adInfo);
                });
            }
        }

        @Override
        public void onAdLoadFail(final AdConfig adInfo, final String error) {
            if (!AdSessionManager.this.getHost().isActivityDestroyed()) {
                // A failure without ad info is dropped without logging.
                if (adInfo == null) {
                    return;
                }

                String group = adInfo.getGroup();
                // The label includes a count from the handler helper keyed as group, dash, code;
                // group "g" and code "c" give "g-c".
                showLogger.logError(AdSessionManager.this.getTag(), "onAdLoadFail-" + AdvertHandler.companion.getHelper().getTagCount(group + "-" + adInfo.getCode()), adInfo, error);
                AdSessionManager.this.mainHandler.post(() -> {
                    dispatchAdLoadFail(AdSessionManager.this, adInfo, error);
                });
            }
        }

        @Override
        public void onAdLoad(final boolean alreadyLoaded, final AdConfig adInfo) {
            Intrinsics.checkNotNullParameter(adInfo, "adInfo");
            if (!AdSessionManager.this.getHost().isActivityDestroyed() && !AdSessionManager.this.isDestroyed()) {
                showLogger.log(AdSessionManager.this.getTag(), "onAdLoad-x", adInfo, "size:" + AdSessionManager.this.listeners.size() + " Adx -> " + AdvertHandler.companion.getHelper().countAvailableHandlers(adInfo.getType()));
                AdSessionManager.this.mainHandler.post(() -> {
                    dispatchAdLoad(AdSessionManager.this, adInfo, alreadyLoaded);
                });
            }
        }

        @Override
        public void onAdClose(AdConfig adInfo, boolean isReward) {
            Intrinsics.checkNotNullParameter(adInfo, "adInfo");
            showLogger.log(AdSessionManager.this.getTag(), "onAdClose ", adInfo, "isReward:" + isReward);

            // Listeners are walked from last to first by index, so a listener that removes itself
            // during its callback does not make another one be skipped.
            for(int i = AdSessionManager.this.listeners.size() - 1; -1 < i; --i) {
                BaseAdListener listener = (BaseAdListener)AdSessionManager.this.listeners.get(i);
                if (Intrinsics.areEqual(adInfo.getType(), listener.getType())) {
                    // Matching listeners receive the close through onAdLoaded, together with the
                    // reward flag.
                    listener.onAdLoaded(adInfo, isReward);
                }
            }

            AdSessionManager.this.getHost().onAdClose(adInfo, isReward);
            // When reloadEnabled is true, a new ad of the closed ad's type is requested for the
            // host scene, subject to all of requestAd's gates.
            if (AdSessionManager.this.reloadEnabled) {
                AdOptions adOptions = AdOptions.Companion.getBuilder().createWithType((Activity)AdSessionManager.this.getActivityProvider().invoke(), adInfo.getType(), AdSessionManager.this.getHost().getScene());
                AdSessionManager.this.requestAd(adOptions);
            }

        }

        @Override
        public void onAdShow(AdConfig adInfo) {
            Intrinsics.checkNotNullParameter(adInfo, "adInfo");
            // Session flags change before the destroyed check, so they update even when nobody is
            // notified. An interstitial show clears the interstitial and splash flags; an app-open
            // show clears the interstitial and native flags.
            if (Intrinsics.areEqual(adInfo.getType(), "INTERSTITIAL")) {
                AdSessionManager.this.getSession().setInterstitialEnabled(false);
                AdSessionManager.this.getSession().setSplashEnabled(false);
            } else if (Intrinsics.areEqual(adInfo.getType(), "APP_OPEN_AD")) {
                AdSessionManager.this.getSession().setInterstitialEnabled(false);
                AdSessionManager.this.getSession().setNativeEnabled(false);
            }

            if (!AdSessionManager.this.getHost().isActivityDestroyed() && !AdSessionManager.this.isDestroyed()) {
                showLogger.log(AdSessionManager.this.getTag(), "onAdShow ", adInfo, null);

                for(int i = AdSessionManager.this.listeners.size() - 1; -1 < i; --i) {
                    BaseAdListener listener = (BaseAdListener)AdSessionManager.this.listeners.get(i);
                    if (Intrinsics.areEqual(adInfo.getType(), listener.getType())) {
                        // Matching listeners receive the show through onAdClicked.
                        listener.onAdClicked(adInfo);
                    }
                }

                AdSessionManager.this.getHost().onAdShow(adInfo);
            } else {
                // Logs that the activity is gone, and nobody is notified.
                Logger.Companion.log("哦吼，activity 已经被销毁了，没法通知");
            }

        }

        @Override
        public String getTag() {
            return this.tag;
        }

        public static final void dispatchAdClick(AdSessionManager manager, AdConfig adInfo) {
            Intrinsics.checkNotNullParameter(manager, "this$0");
            Intrinsics.checkNotNullParameter(adInfo, "$adInfo");
            // Posted from onAdClick; only the host is told.
            manager.getHost().onAdClick(adInfo);
        }

        public static final void dispatchAdLoadFail(AdSessionManager manager, AdConfig adInfo, String error) {
            Intrinsics.checkNotNullParameter(manager, "this$0");
            Intrinsics.checkNotNullParameter(adInfo, "$it");

            // Reaches matching listeners only, not the host.
            for(int i = manager.listeners.size() - 1; -1 < i; --i) {
                BaseAdListener listener = (BaseAdListener)manager.listeners.get(i);
                if (Intrinsics.areEqual(adInfo.getType(), listener.getType())) {
                    listener.onAdFailed(adInfo, error);
                }
            }

        }

        public static final void dispatchAdLoad(AdSessionManager manager, AdConfig adInfo, boolean alreadyLoaded) {
            Intrinsics.checkNotNullParameter(manager, "this$0");
            Intrinsics.checkNotNullParameter(adInfo, "$adInfo");
            // The host is told first, then matching listeners are called through onAdDismissed
            // with the alreadyLoaded flag.
            manager.getHost().onAdLoad(adInfo, alreadyLoaded);

            for(int i = manager.listeners.size() - 1; -1 < i; --i) {
                BaseAdListener listener = (BaseAdListener)manager.listeners.get(i);
                if (Intrinsics.areEqual(adInfo.getType(), listener.getType())) {
                    listener = (BaseAdListener)manager.listeners.get(i);
                    listener.onAdDismissed(alreadyLoaded, adInfo);
                }
            }

        }
    }

    /**
     * Tries a regular interstitial first and clears the interstitial flag on success. On failure
     * it falls back to a native interstitial only when both the caller's flag and the
     * isMergeInterNative rule allow it, and that fallback repeats its own ready, enabled and
     * activity checks.
     */
    private final class InterstitialAction extends Lambda implements Function0 {
        private final String scene;
        private final Function1 onClose;
        private final boolean isMergeInterNative;

        public InterstitialAction(final String scene, final Function1 onClose, final boolean isMergeInterNative) {
            super(0);
            this.scene = scene;
            this.onClose = onClose;
            this.isMergeInterNative = isMergeInterNative;
        }

        @Override
        public Boolean invoke() {
            boolean shown = AdSessionManager.this.adDelegate.showInterstitialWithClose(this.scene, this.onClose);
            if (shown) {
                AdSessionManager.this.getSession().setInterstitialEnabled(false);
            } else if (this.isMergeInterNative && AdSessionManager.this.getAdManager().getRules().isMergeInterNative()) {
                shown = AdSessionManager.this.showNativeInterstitial(this.scene, this.onClose);
            }

            return shown;
        }
    }

    /**
     * Creates the scheduler from the activity the provider returns at the first getAdContext call.
     */
    private final class AdContextFactory extends Lambda implements Function0 {
        public AdContextFactory() {
            super(0);
        }

        @Override
        public final AdShowScheduler invoke() {
            return new AdShowScheduler((Context)AdSessionManager.this.getActivityProvider().invoke());
        }
    }

    private final class AdPlacementConfigFactory extends Lambda implements Function0 {
        public AdPlacementConfigFactory() {
            super(0);
        }

        @Override
        public final AdPlacementConfig invoke() {
            // The host scene is read when getSession is first called, not when the manager is
            // built.
            return new AdPlacementConfig(AdSessionManager.this.getHost().getScene(), 0, 0, 0, 0, 0, 62, (DefaultConstructorMarker)null);
        }
    }

    /**
     * Gives the controller a way to add listeners to and remove them from this manager's list.
     */
    public final class ListenerRegistry implements AdvertController.AdvertListener {

        @Override
        public void addListener(final BaseAdListener adListener) {
            Intrinsics.checkNotNullParameter(adListener, "adListener");
            List registered = AdSessionManager.this.listeners;
            // Under the list's lock, any listener of the same type is removed before the new one
            // is added, so each type has at most one listener added through here; the reverse loop
            // keeps indices valid while removing.
            synchronized (registered) {
                for(int i = AdSessionManager.this.listeners.size() - 1; -1 < i; --i) {
                    if (Intrinsics.areEqual(adListener.getType(), ((BaseAdListener)AdSessionManager.this.listeners.get(i)).getType())) {
                        AdSessionManager.this.listeners.remove(i);
                    }
                }

                AdSessionManager.this.listeners.add(adListener);
            }
        }

        @Override
        public void removeListener(BaseAdListener adListener) {
            Intrinsics.checkNotNullParameter(adListener, "adListener");
            // Removes by equality; a listener not in the list is left as is.
            AdSessionManager.this.listeners.remove(adListener);
        }
    }

    /**
     * Supplier handed to the secondary ad view in onCreate; it returns this manager.
     */
    private final class ViewSessionSupplier extends Lambda implements Function0 {

        public ViewSessionSupplier() {
            super(0);
        }

        @Override
        public AdSessionManager invoke() {
            return AdSessionManager.this;
        }
    }

    /**
     * Supplier handed to the primary ad view in onCreate; it returns this manager.
     */
    private final class InitialSessionSupplier extends Lambda implements Function0 {

        public InitialSessionSupplier() {
            super(0);
        }

        @Override
        public AdSessionManager invoke() {
            return AdSessionManager.this;
        }
    }
}
