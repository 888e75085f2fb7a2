package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

/**
 * One loaded ad of a network (its ad object, or its view for a banner), with the request it was
 * loaded for; passes the ad's events on to its AdCallback.
 */
public abstract class BaseAdController {
    /**
     * A loaded ad is kept for an hour at most.
     */
    public static final long EXPIRE_MILLIS = 3600_000L;
    /**
     * One counter for all subclasses, so ids stay unique across ad formats within the process.
     */
    private static final AtomicInteger nextId = new AtomicInteger();

    public enum LifecycleState { CREATED, LOADED, SHOWN, DESTROYED }

    private final String id;
    private AdOptions adOptions;
    private final AdParameter parameter;
    /**
     * Held weakly so a unit kept for later does not keep the requesting screen's callback alive;
     * once it is collected, events go nowhere.
     */
    private WeakReference<AdCallback> callbackRef;
    private Object ad;
    private View adView;
    private boolean reserved;
    private int showCount;
    private long loadedAt;
    private String adSourceName = "UN_STRING";
    private long latency;
    private LifecycleState state = LifecycleState.CREATED;

    public BaseAdController(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(adCallback, "adCallback");
        // The type followed by a running number, e.g. the seventh unit made gives "<type>-7".
        this.id = parameter.getType() + "-" + nextId.incrementAndGet();
        this.adOptions = adOptions;
        this.parameter = parameter;
        this.callbackRef = new WeakReference<>(adCallback);
    }

    public BaseAdController(View adView, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        this(adOptions, parameter, adCallback);
        this.adView = adView;
    }

    public final String getId() {
        return id;
    }

    public final AdOptions getAdOptions() {
        return adOptions;
    }

    public final AdParameter getParameter() {
        return parameter;
    }

    public final WeakReference<AdCallback> getCallbackRef() {
        return callbackRef;
    }

    /**
     * Hands the unit to the request that shows it: its options and callback replace those of the
     * load.
     */
    public final void bind(AdOptions adOptions, AdCallback adCallback) {
        // Only the options and callback change; the id, parameter, load time, show count and state
        // stay.
        this.adOptions = adOptions;
        this.callbackRef = new WeakReference<>(adCallback);
    }

    public final Object getAd() {
        return ad;
    }

    public final void setAd(Object ad) {
        this.ad = ad;
    }

    public final View getAdView() {
        return adView;
    }

    public final void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public final boolean isReserved() {
        return reserved;
    }

    /**
     * A reserved unit is taken out of its pool for good, so showing it is its last use.
     */
    public final boolean needsRelease() {
        return reserved;
    }

    /**
     * Only a reserved unit may be destroyed by the card that shows it; a pooled one is shown again.
     */
    public final boolean isAvailDestroy() {
        return reserved;
    }

    public final int getShowCount() {
        return showCount;
    }

    public final boolean isExpired() {
        // A loadedAt of 0 means never loaded, which never expires; loaded at t, it expires from t
        // + 3,600,001 ms.
        return loadedAt > 0 && System.currentTimeMillis() - loadedAt > EXPIRE_MILLIS;
    }

    public final LifecycleState getState() {
        return state;
    }

    public final void setState(LifecycleState state) {
        this.state = state;
    }

    public final void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public final String getAdSourceName() {
        return adSourceName;
    }

    public final void setLatency(long latency) {
        this.latency = latency;
        // Also written into the current options, so after bind it lands in the options of the
        // showing request.
        adOptions.setLoadLatencyMillis(latency);
    }

    public final void onLoaded() {
        // Starts the hour after which isExpired turns true.
        loadedAt = System.currentTimeMillis();
        state = LifecycleState.LOADED;
        AdCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onLoadSuccess(adOptions, parameter);
        }
    }

    public final void onFailed(String msg) {
        AdCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onLoadFail(adOptions, parameter, msg);
        }
    }

    public final void onShown() {
        showCount++;
        state = LifecycleState.SHOWN;
        AdCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onShow(adOptions, parameter);
        }
    }

    public final void onShowFailed(String msg) {
        // Only logged; the callback hears nothing of a failed show.
        AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_SHOW_FAIL, parameter, adOptions, msg);
    }

    public final void onClicked() {
        AdCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onClick(adOptions, parameter);
        }
    }

    public final void onOpened() {
    }

    public void onClosed() {
        // Closing ends the unit through destroy, so the callback gets onClose without reward.
        destroy();
    }

    public final void reportRevenue(AdRevenueValue adRevenueValue) {
        AdCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onRevenue(adOptions, parameter, adRevenueValue);
        }
    }

    /**
     * Shows the ad full screen; only the full-screen formats override it.
     */
    public void show(Activity activity) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void release() {
        // Unlike destroy, the callback is not told.
        state = LifecycleState.DESTROYED;
        ad = null;
    }

    /**
     * Ends the unit and tells its callback it was closed (without reward).
     */
    public void destroy() {
        // The ad object and view are kept; release is what drops the ad.
        setState(LifecycleState.DESTROYED);
        AdCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onClose(adOptions, parameter, false);
        }
    }
}
