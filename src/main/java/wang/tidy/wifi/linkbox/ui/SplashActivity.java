/*
 * Launch screen that runs a progress animation while an app-open or interstitial ad loads, then
 * shows at most one ad and moves on. initData sizes and starts the animator, or hands off to the
 * consent screen instead. The base-class ad callbacks schedule preloads and the proceed step on
 * mainHandler. proceedToNext and finishActivity are each gated by an AtomicBoolean, so the ad step
 * and leaving the screen happen once. Launches flagged by the foreground extra skip the consent
 * check, preload without a delay when no ad is ready, and only finish instead of opening
 * MainProxyActivity.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.jvm.internal.Reflection;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.cmp.ui.UmpRequestActivity;
import wang.tidy.wifi.toolx.libs.SplashBinding;
import wang.tidy.wifi.toolx.libs.IntentsKt;
import wang.tidy.wifi.toolx.libs.ConsentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import wang.tidy.wifi.toolx.libs.AdConfig;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ForegroundMonitor;
import wang.tidy.wifi.toolx.libs.AppPrefs;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;

public final class SplashActivity extends AdBaseActivity {
    public final Lazy binding;
    public final Lazy launchedFromExtra;
    /**
     * Starts true. onAdLoaded reloads the splash ad only when it is false, and onAdHidden queues
     * preloadAll only when it is true.
     */
    public boolean firstLaunch;
    /**
     * Bound to the main looper, so the delayed steps run on the UI thread. onDestroy clears every
     * pending message.
     */
    public final Handler mainHandler;
    /**
     * Once-only gate for finishActivity: the first getAndSet(false) wins and later calls do
     * nothing.
     */
    public AtomicBoolean finishOnce;
    /**
     * Once-only gate for proceedToNext. onAnimationEnd reads it too, and once it is false the ad
     * step has already run, so the splash finishes directly.
     */
    public AtomicBoolean proceedOnce;
    public final Lazy progressBar;
    public final Lazy preferAppOpenAd;
    /**
     * Assigned in initData. proceedToNext and onDestroy dereference it, so both rely on initData
     * having run first.
     */
    public ValueAnimator animator;
    public final Lazy tagName;

    public SplashActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final SplashBinding invoke() {
                SplashBinding inflated = SplashBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }

            public BindingInitializer() {
                super(0);
            }
        }
        // Inflation waits until getBindingView is first called, because getLayoutInflater needs
        // the attached window that the constructor does not yet have.
        binding = LazyKt.lazy(new BindingInitializer());

        final class LaunchExtraReader extends Lambda implements Function0 {
            @Override
            public final Boolean invoke() {
                return getIntent().getBooleanExtra(ForegroundMonitor.FOREGROUND_KEY, false);
            }

            public LaunchExtraReader() {
                super(0);
            }
        }
        // Read once from the launching intent, defaulting to false when the extra is absent.
        launchedFromExtra = LazyKt.lazy(new LaunchExtraReader());

        firstLaunch = true;
        mainHandler = new Handler(Looper.getMainLooper());
        finishOnce = new AtomicBoolean(true);
        proceedOnce = new AtomicBoolean(true);

        final class ProgressBarProvider extends Lambda implements Function0 {
            @Override
            public final ProgressBar invoke() {
                ProgressBar progress = getBindingView().splashProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "splashProgress");
                return progress;
            }

            public ProgressBarProvider() {
                super(0);
            }
        }
        progressBar = LazyKt.lazy(new ProgressBarProvider());

        // True when the app-open ad is used instead of an interstitial.
        final class AdPolicyProvider extends Lambda implements Function0 {
            @Override
            public final Boolean invoke() {
                // Ads disabled gives true at once. Otherwise a foreground launch gives true unless
                // the foreground-interstitial rule is on, and a cold launch gives true unless the
                // launch-interstitial rule is on. Example: ads enabled, a cold launch and
                // isOnLaunchToInterstitial true gives false, so the interstitial path is used.
                return !AppPrefs.from(SplashActivity.this).isAdEnabled() || (!launchedFromExtraOf(SplashActivity.this)
                        || !AdvertConfig.Companion.getInstance().getRules().isOnBecameForegroundToInterstitial())
                        && (launchedFromExtraOf(SplashActivity.this) || !AdvertConfig.Companion.getInstance().getRules().isOnLaunchToInterstitial());
            }

            public AdPolicyProvider() {
                super(0);
            }
        }
        preferAppOpenAd = LazyKt.lazy(new AdPolicyProvider());

        final class SimpleNameProvider extends Lambda implements Function0 {
            @Override
            public final String invoke() {
                // A foreground launch yields "SplashActivity.F" and a cold launch yields
                // "SplashActivity". getPlacementTag returns this value.
                return launchedFromExtraOf(SplashActivity.this) ? SplashActivity.this.getClass().getSimpleName() + ".F"
                        : SplashActivity.this.getClass().getSimpleName();
            }

            public SimpleNameProvider() {
                super(0);
            }
        }
        tagName = LazyKt.lazy(new SimpleNameProvider());
    }

    @Override
    public SplashBinding getBindingView() {
        return (SplashBinding) binding.getValue();
    }

    @Override
    public void initView() {
        StatusBarHelper.INSTANCE.setTransparentStatusBar(this);
        addBackHandler(NoOpAction.INSTANCE);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // ConfigDisabler sets the enabled flag to false on the config that runWithConfig supplies.
        runWithConfig(ConfigDisabler.INSTANCE);
    }

    @Override
    public void initData() {
        // Progress runs for 7 seconds, or 10 on a cold launch with ads enabled. With 10, the
        // duration set below is 1000L * 10 = 10000 ms.
        int durationSeconds = 7;
        if (!isLaunchedFromExtra() && AppPrefs.from(this).isAdEnabled()) {
            durationSeconds = 10;
        }
        // The bar starts at 4 rather than 0 and decelerates as it nears 100.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(4, 100);
        Intrinsics.checkNotNullExpressionValue(progressAnimator, "ofInt(...)");
        animator = progressAnimator;
        progressAnimator.setDuration(1000L * durationSeconds);
        animator.setInterpolator(new DecelerateInterpolator(1.3F));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The splash finishes straight away if this is a foreground launch, ads are off,
                // the ad step already ran, dot reshows are disabled, or no interstitial is ready
                // for the tag plus ".DOT". The dot interstitial is tried only when all five
                // conditions allow it.
                if (launchedFromExtraOf(SplashActivity.this) || !AppPrefs.from(SplashActivity.this).isAdEnabled()
                        || !getProceedOnce(SplashActivity.this).get()
                        || !AdvertConfig.Companion.getInstance().getRules().getReshowDotAble()
                        || !isInterstitialReady(getPlacementTag()+".DOT")) {
                    finishSplash(SplashActivity.this);
                } else {
                    // A reshow that returns false still finishes the splash, so a failed attempt
                    // does not leave the screen open.
                    if (!AdmitActivity.reshowInterDot$default(SplashActivity.this, getPlacementTag(), null, 2, null))
                        finishSplash(SplashActivity.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });

        getBindingView().skipView.setOnClickListener(this::onSplashTap);

        // Cold launches that still need consent pass this class to UmpRequestActivity and finish
        // without ever starting the animator.
        if (!isLaunchedFromExtra() && ConsentManager.needsConsentRequest()) {
            UmpRequestActivity.Companion.start(this, SplashActivity.class);
            finish();
        } else {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    public void onAdLoaded(AdConfig adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        super.onAdLoaded(adInfo);
        // Only cold launches past the first one reload the splash ad, and only when canReshowDot
        // allows it.
        if (!isLaunchedFromExtra() && !firstLaunch) {
            if (canReshowDot(false, adInfo)) {
                loadSplash();
            }
        }
    }

    @Override
    public void onAdFailed(AdConfig adInfo, boolean isReward) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // For a cold launch whose failed ad still qualifies, a dot interstitial is tried for that
        // placement. The splash finishes if the reshow returns false, and also when the launch
        // does not qualify.
        if (!isLaunchedFromExtra() && canReshowDotAd(false, adInfo)) {
            if (!reshowInterDot(adInfo.getPlacement(), NoOpAdCallback.INSTANCE)) {
                finishActivity();
            }
        } else {
            finishActivity();
        }
    }

    private void proceedAfterDelay() {
        proceedToNext();
    }

    private void preloadInterstitial() {
        loadInterstitial();
    }

    private void proceedAfterAppOpenDelay() {
        proceedToNext();
    }

    private void preloadAppOpen() {
        loadAppOpen();
    }

    private void preloadAll() {
        loadSplash();
    }

    private void onSplashTap(View view) {
        finishActivity();
    }

    @Override
    public String getPlacementTag() {
        Object value = tagName.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (String) value;
    }

    @Override
    public void onAdHidden() {
        super.onAdHidden();
        // Nothing is scheduled until AppPrefs reports that it is initialized.
        if (!AppPrefs.from(this).isInitialized()) return;
        // Interstitial path: a ready ad is shown after 2000 ms. Otherwise one is loaded, at once
        // for a foreground launch or after 1000 ms for a cold one.
        if (!shouldPreferAppOpenAd()) {
            if (AdmitActivity.isInterstitialReadyDefault(this, null, 1, null)) {
                mainHandler.postDelayed(this::proceedAfterDelay, 2000L);
            } else if (isLaunchedFromExtra()) {
                preloadInterstitial();
            } else {
                mainHandler.postDelayed(this::preloadInterstitial, 1000L);
            }
        } else {
            // App-open path: a ready splash ad is shown after 2000 ms. Otherwise one is loaded, at
            // once for a foreground launch or after 500 ms for a cold one.
            if (AdmitActivity.isSplashReadyDefault(this, null, 1, null)) {
                mainHandler.postDelayed(this::proceedAfterAppOpenDelay, 2000L);
            } else if (isLaunchedFromExtra()) {
                preloadAppOpen();
            } else {
                mainHandler.postDelayed(this::preloadAppOpen, 500L);
                // On a first cold launch with ads and dot reshows enabled, the splash load is also
                // queued at 1000 ms, 500 ms after the app-open preload.
                if (firstLaunch && AppPrefs.from(this).isAdEnabled() && AdvertConfig.Companion.getInstance().getRules().getReshowDotAble()) {
                    mainHandler.postDelayed(this::preloadAll, 1000L);
                }
            }
        }
    }

    @Override
    public void onAdRewarded(AdConfig adInfo, boolean alreadyLoaded) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        super.onAdRewarded(adInfo, alreadyLoaded);
        // Proceeds only for the ad type that matches the policy: INTERSTITIAL when interstitials
        // are preferred, APP_OPEN_AD otherwise.
        if ((Intrinsics.areEqual(adInfo.getType(), "INTERSTITIAL") && !shouldPreferAppOpenAd())
                || (Intrinsics.areEqual(adInfo.getType(), "APP_OPEN_AD") && shouldPreferAppOpenAd())) {
            proceedToNext();
        }
    }

    public final boolean shouldPreferAppOpenAd() {
        return (Boolean) preferAppOpenAd.getValue();
    }

    public final boolean isLaunchedFromExtra() {
        return (Boolean) launchedFromExtra.getValue();
    }

    public final void proceedToNext() {
        // getAndSet runs first, so the gate closes even when the activity is already destroyed and
        // no ad is shown.
        if (proceedOnce.getAndSet(false) && !isActivityDestroyed()) {
            // Pausing holds the bar in place, so the end listener does not run while the ad is up.
            animator.pause();
            if (!shouldPreferAppOpenAd()) {
                AdmitActivity.showInterOnce$default(this, false, null, 3, null);
            } else {
                AdmitActivity.showSplashOnce$default(this, null, null, 3, null);
            }
        }
    }

    /**
     * These static accessors let the anonymous listener and the local classes reach the gate, the
     * launch flag and finishActivity.
     */
    public static final AtomicBoolean getProceedOnce(SplashActivity activity) {
        return activity.proceedOnce;
    }

    public static final boolean launchedFromExtraOf(SplashActivity activity) {
        return activity.isLaunchedFromExtra();
    }

    public static final void finishSplash(SplashActivity activity) {
        activity.finishActivity();
    }

    /**
     * The synchronized modifier together with the AtomicBoolean keeps the tap, the animation end
     * and the ad callbacks from leaving the screen twice.
     */
    public final synchronized void finishActivity() {
        if (finishOnce.getAndSet(false)) {
            // Foreground launches only finish. Cold launches start MainProxyActivity through
            // toActivity$default, which is given FinishAction so that this screen finishes.
            if (isLaunchedFromExtra()) {
                finish();
            } else {
                final class FinishAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeUnit();
                        return Unit.INSTANCE;
                    }

                    public final void invokeUnit() {
                        finish();
                    }

                    public FinishAction() {
                        super(0);
                    }
                }
                toActivity$default(this, IntentsKt.intentOf(this, Reflection.getOrCreateKotlinClass(MainProxyActivity.class)), false, new FinishAction(), 2, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all pending runnables keeps the delayed proceed and preload steps from running
        // on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        // Cancel would fire onAnimationEnd's finish logic, which starts the next screen, so the
        // listeners are removed first.
        animator.removeAllListeners();
        animator.cancel();
    }
}
