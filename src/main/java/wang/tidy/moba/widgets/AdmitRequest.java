/*
 * Base logic for one ad slot: it holds the current ad controller, counts requests and shows, and
 * uses timestamps to decide whether a new request or refresh is due. Lifecycle callbacks pause and
 * resume the controller and record how long the slot stayed visible between resume and pause. On
 * resume it calls requestAd again when auto show and auto load are on and that visible span
 * reached MIN_SPAN_MILLIS. Subclasses supply the options, the auto-show flag and requestAd, pass
 * arriving controllers to renderAd, and record shows through recordShow. Session readiness and
 * hang-up come from the supplier's AdSessionManager, read fresh on every check.
 */
package wang.tidy.moba.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import wang.tidy.moba.core.IAdmitLifecycle;
import wang.tidy.wifi.toolx.libs.AdSessionManager;
import wang.tidy.wifi.toolx.libs.Logger;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.BaseAdController;
import wang.tidy.wifi.toolx.libs.CachedAdController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import wang.tidy.wifi.toolx.libs.ContextUtils;
import wang.tidy.wifi.toolx.libs.DebugLog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class AdmitRequest implements IAdmitLifecycle {
    public static final Companion companion = new Companion(null);
    public static final Logger verboseLogger;
    public static final Logger debugLogger;
    public static final Logger errorLogger;
    public static final AdvertConfig config;
    public static final int SHOW_INTERVAL_SECONDS;
    public static final int MAX_SHOW_COUNT;
    public static final int MIN_RELOAD_SECONDS;
    public static final long MIN_SPAN_MILLIS;
    /**
     * Nothing in this class sets it; onResume and shouldRefresh act only while it is true.
     */
    public final AtomicBoolean ready;
    public final AtomicBoolean rendering;
    public BaseAdController adUnit;
    public String adType;
    public final ViewGroup container;
    public final String tag;
    /**
     * Milliseconds between the last resume and the pause after it; it starts at 0, which is below
     * MIN_SPAN_MILLIS, so the first resume never triggers requestAd.
     */
    public long lastShowSpan;
    public int maxShow;
    public final boolean autoLoad;
    public final Function0 adSupplier;
    public long lastRequestTime;
    public long lastResumeTime;
    public int requestCount;
    public long lastPauseTime;
    public long lastShowTime;
    public int showCount;
    /**
     * Copied from the controller's isAvailDestroy after each renderAd; onDestroy destroys the
     * controller only when this is true.
     */
    public boolean canDestroy;
    /**
     * A local flag combined with the session manager's flag in isHangUp; onResume clears it
     * whenever it decides not to request.
     */
    public boolean hangUp;
    public int reloadSeconds;

    public AdmitRequest(
            String adType,
            ViewGroup container,
            boolean autoLoad,
            int maxShow,
            int reloadSeconds,
            Function0 admitSupplier) {
        this.ready = new AtomicBoolean(false);
        this.rendering = new AtomicBoolean(false);
        this.adType = adType;
        this.container = container;
        this.autoLoad = autoLoad;
        this.maxShow = maxShow;
        this.reloadSeconds = reloadSeconds;
        this.adSupplier = admitSupplier;
        Context context = container.getContext();
        Activity activity = ContextUtils.findActivity(context);
        // The log tag is the activity's simple class name, or "AdmitRequest" when the container
        // has no activity.
        String name = activity != null ? activity.getClass().getSimpleName() : null;
        if (name == null) {
            name = "AdmitRequest";
        }
        this.tag = name;
    }

    public static final AdvertConfig config() {
        return config;
    }

    public static final Logger debugLogger() {
        return debugLogger;
    }

    public static final Logger errorLogger() {
        return errorLogger;
    }

    public abstract AdOptions getAdOptions();

    public abstract boolean isAutoShow();

    public abstract boolean requestAd();

    @Override
    public void onCreate() {
        verboseLogger.log(this.tag, "CardRequest.onCreate",  null, "[监听] : adOptions:" + getAdOptions());
    }

    @Override
    public void onDestroy() {
        verboseLogger.log(this.tag, "CardRequest.onDestroy", null, "[监听] : adOptions:" + getAdOptions() + ", (销毁)isAvailDestroy:" + canDestroy);
        if (canDestroy) {
            DebugLog.log("AdmitRequest 销毁广告===============");
            BaseAdController current = this.adUnit;
            if (current != null) {
                current.destroy();
            }
        }
    }

    @Override
    public void onPause() {
        Logger logger = verboseLogger;
        String tagName = this.tag;
        AdOptions adOptions = getAdOptions();
        logger.log(tagName, "CardRequest.onPause",  null, "[监听] : adOptions:" + adOptions + " , lastOnShowSpan:" + lastShowSpan);
        // The pause is recorded only while the session is ready and not hung up; for example,
        // resumed at 10,000 ms and paused at 13,500 ms gives lastShowSpan 3,500.
        if (isInitAd() && !isHangUp()) {
            long currentTimeMillis = System.currentTimeMillis();
            this.lastPauseTime = currentTimeMillis;
            this.lastShowSpan = currentTimeMillis - this.lastResumeTime;
            BaseAdController adUnit = this.adUnit;
            if (adUnit != null) {
                adUnit.pause();
            }
        }
    }

    @Override
    @Keep
    public void onRestart() {
        IAdmitLifecycle.super.onRestart();
    }

    @Override
    public void onResume() {
        Logger logger = verboseLogger;
        String tagName = this.tag;
        AdOptions adOptions = getAdOptions();
        boolean initAd = isInitAd();
        boolean hungUp = isHangUp();
        logger.log(tagName, "CardRequest.onResume",  null, "[监听] : adOptions:" + adOptions + "， isInitAd:" + initAd + " , isHangUp:" + hungUp + " ");
        if (ready.get() && isInitAd() && !isHangUp()) {
            this.lastResumeTime = System.currentTimeMillis();
            BaseAdController adUnit = this.adUnit;
            if (adUnit != null) {
                adUnit.resume();
            }
            // With a span of 3,500 ms and both flags on, requestAd runs; with a span of 1,500 ms,
            // or either flag off, hangUp is cleared and no request is made.
            if (!isAutoShow() || !autoLoad || lastShowSpan < MIN_SPAN_MILLIS ) {
                hangUp = false;
            } else {
                requestAd();
            }
        }
    }

    public final boolean isDestroyed() {
        BaseAdController.LifecycleState destroyed = BaseAdController.LifecycleState.DESTROYED;
        BaseAdController adUnit = this.adUnit;
        // With no controller the comparison is against null, so the result is false.
        return destroyed == (adUnit != null ? adUnit.getState() : null);
    }

    public final  boolean isInitAd() {
        return getAdInfo().isReady();
    }

    public final boolean isHangUp() {
        return hangUp || getAdInfo().isHangUp();
    }

    public boolean shouldRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: auto show on, ready, session ready, not hung up, showCount 4 (below 5) and last
        // show 8 s ago (more than 7,000 ms) all pass, and shouldRequestAd decides. When maxShow is
        // above 1, a destroyed controller skips the 7 s wait.
        return isAutoShow() && ready.get() && isInitAd() && !isHangUp() && showCount < MAX_SHOW_COUNT && ((currentTimeMillis - lastShowTime) > (long) (SHOW_INTERVAL_SECONDS * 1000) || (maxShow > 1 && isDestroyed())) && shouldRequestAd();
    }

    public boolean shouldRequestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The reload wait is max(5, reloadSeconds) seconds: reloadSeconds 40 needs 40,000 ms and
        // reloadSeconds 3 still needs 5,000 ms. The count limit means maxShow 1 allows only one
        // counted request.
        return requestCount < maxShow && ((currentTimeMillis - lastRequestTime) > (Math.max(MIN_RELOAD_SECONDS, reloadSeconds) * 1000L) || (maxShow > 1 && isDestroyed()));
    }

    public void renderAd(@NonNull BaseAdController adUnit, @NonNull Function1 render) {
        // A cached controller is not destroyed when replaced. The first one installed is rendered
        // with false and not counted; a different one is rendered with true and counted; the same
        // one again is rendered with true only while nothing has been counted yet.
        if (adUnit instanceof CachedAdController) {
            BaseAdController curAdUnit = this.adUnit;
            if (curAdUnit == null) {
                this.adUnit = adUnit;
                render.invoke(false);
            } else if (!Intrinsics.areEqual(curAdUnit, adUnit)) {
                this.adUnit = adUnit;
                render.invoke(true);
                lastRequestTime = System.currentTimeMillis();
                requestCount += 1;
            } else {
                render.invoke(requestCount == 0);
                lastRequestTime = System.currentTimeMillis();
                requestCount += 1;
            }
        } else {
            // A different controller replaces the old one, which is destroyed first, and is
            // rendered with true; the same controller is not rendered again, but every call is
            // still counted.
            if (!Intrinsics.areEqual(adUnit, this.adUnit)) {
                BaseAdController previous = this.adUnit;
                if (previous != null) {
                    previous.destroy();
                }
                this.adUnit = adUnit;
                render.invoke(true);
            }

            lastRequestTime = System.currentTimeMillis();
            requestCount += 1;
        }
        BaseAdController current = this.adUnit;
        // Refreshed after every call so onDestroy follows the current controller's rule.
        canDestroy = current != null ? current.isAvailDestroy() : false;
    }

    /**
     * Feeds the 7 s interval and the five-show limit checked in shouldRefresh.
     */
    public final void recordShow() {
        lastShowTime = System.currentTimeMillis();
        showCount += 1;
    }

    public final void stopAd() {
        BaseAdController current = this.adUnit;
        if (current != null) {
            current.stop();
        }
    }

    /**
     * Invoked on each call, so each readiness check sees the supplier's current session; a result
     * of any other type throws ClassCastException.
     */
    public final AdSessionManager getAdInfo() {
        // The supplier gives the screen's AdSessionManager (see AdSessionManager.onCreate).
        return (AdSessionManager)this.adSupplier.invoke();
    }

    public final String getAdType() {
        return adType;
    }

    public final BaseAdController getAdUnit() {
        return adUnit;
    }

    public final ViewGroup getContainer() {
        return container;
    }

    public final int getReloadSeconds() {
        return reloadSeconds;
    }

    public final String getTag() {
        return tag;
    }

    public final AtomicBoolean getReady() {
        return ready;
    }

    public final AtomicBoolean getRendering() {
        return rendering;
    }

    public final void setAdType(String adType) {
        this.adType = adType;
    }

    public final void setReloadSeconds(int reloadSeconds) {
        this.reloadSeconds = reloadSeconds;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AdvertConfig getConfig() {
            return AdmitRequest.config();
        }

        public final Logger getDebugLogger() {
            return AdmitRequest.debugLogger();
        }

        public final Logger getErrorLogger() {
            return AdmitRequest.errorLogger();
        }
    }

    static {
        // The loggers are created once per class load and shared by every request; the lifecycle
        // callbacks here log only through the verbose one.
        Logger.Factory factory = Logger.FACTORY;
        verboseLogger = factory.create(0);
        debugLogger = factory.create(1);
        errorLogger = factory.create(4);
        config = AdvertConfig.companion.getInstance();
        // Seven seconds at least between counted shows, at most five shows, a five second floor on
        // reload waits, and a two second visible span before a resume may request again.
        SHOW_INTERVAL_SECONDS = 7;
        MAX_SHOW_COUNT = 5;
        MIN_RELOAD_SECONDS = 5;
        MIN_SPAN_MILLIS = 2000L;
    }

}
