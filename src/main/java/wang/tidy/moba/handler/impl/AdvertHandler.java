/*
 * Coordinates ad loading and showing across ad platform groups. Each AdvertHandler wraps one
 * group's platform logic, keeps a weak reference to the activity it currently serves, and routes
 * platform callbacks to activity listeners. Static maps shared by all handlers hold handlers by
 * group, listeners by activity simple name, and load error counts by "group-code". A load request
 * goes from Helper.loadAds or tryShowAd, through the manager's per-tier picks, to loadAd; loadAd
 * queues a LoadTask for its type with a tier-based timeout, and the task re-checks every gate
 * before it calls onLoadAd. Platform events come back through AdEventListener, which updates
 * counters and trackers, notifies listeners and may start a refill.
 */
package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.NetworkUtils;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import wang.tidy.moba.activities.AdmitFullScreenActivity;
import wang.tidy.moba.handler.BaseAdHandler;
import wang.tidy.toolx.core.FlowBus;
import wang.tidy.wifi.toolx.libs.AdCallback;
import wang.tidy.wifi.toolx.libs.AdEvent;
import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdvertHandlerListener;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdPlatform;
import wang.tidy.wifi.toolx.libs.AdEventTracker;
import wang.tidy.wifi.toolx.libs.AdRevenueValue;
import wang.tidy.wifi.toolx.libs.AdShowTracker;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import wang.tidy.wifi.toolx.libs.DebugLog;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.Lazy;
import wang.tidy.wifi.toolx.libs.LifecycleCallbacks;
import wang.tidy.wifi.toolx.libs.Logger;
import wang.tidy.wifi.toolx.libs.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.PlatformConfig;
import wang.tidy.wifi.toolx.libs.TaskConsole;
import wang.tidy.wifi.toolx.libs.TaskQueues;

public abstract class AdvertHandler implements LifecycleCallbacks, AdPlatform {
    public static final Companion companion = new Companion(null);
    /**
     * Resolved on the first getValue through ManagerSupplier; every manager lookup in this file
     * goes through this lazy value via getAdManager.
     */
    public static final Lazy managerLazy;
    public static final Logger logger;
    public static final Logger taskLogger;
    public static final Helper helper;
    /**
     * Maps a "group-code" key to the number of load failures since that code's last success.
     * onLoadFail increments it, onLoadSuccess removes the key, and isErrorBelowLimit compares it
     * with the manager's limit.
     */
    public static final Map errorCounts;
    /**
     * Maps a group name to its handler. getOrCreateHandler fills it, and getHandler and
     * countAvailableHandlers read it.
     */
    public static final Map handlers;
    /**
     * Maps an activity simple name to its listener, so a later registration from the same activity
     * class replaces the earlier one. onDestroy removes the entry for the destroyed class.
     */
    public static final Map listeners;
    /**
     * Activity classes that registerListener and onRestart ignore, so these activities never
     * become a handler's current activity and never get a listener.
     */
    public static final List excludedActivities;
    /**
     * Held weakly so a handler kept in the static map does not keep a finished activity alive;
     * get() may return null, and every reader here checks for that.
     */
    public WeakReference activityRef;
    /**
     * Random id assigned once in the constructor.
     */
    public String instanceId;
    /**
     * Simple class name of the current activity. getTag returns it, and it is compared with
     * AdOptions activity names when events are dispatched.
     */
    public String activityName;
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final AdvertConfig getAdManager() {
            return (AdvertConfig) AdvertHandler.getManagerLazy().getValue();
        }

        public final Logger getLogger() {
            return AdvertHandler.getLogger();
        }

        public final Helper getHelper() {
            return AdvertHandler.getHelper();
        }

        /**
         * Returns the errorCounts map, not the static listeners map; incrementTagCount, getTagCount
         * and removeTagCount therefore store their error counts in the errorCounts map.
         */
        public final Map getCounters() {
            return AdvertHandler.getErrorCounts();
        }

        public final Logger getTaskLogger() {
            return AdvertHandler.getTaskLogger();
        }
    }

    /**
     * Helper methods over the shared maps and the manager: the availability gates, the error
     * counters, and the entry points that pick parameters and schedule loads.
     */
    public static final class Helper {
        /**
         * Adds countAvailable over every registered handler; passing no tiers counts every tier.
         * Example: two handlers holding 1 and 2 loaded ads of the type → 3.
         */
        public final int countAvailableHandlers(String type, int... tier) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(tier, "tier");
            int count = 0;
            for (String tag : (Set<String>) AdvertHandler.getHandlers().keySet()) {
                AdvertHandler handler = getHandler(tag);
                if (handler != null) {
                    count += handler.countAvailable(type, Arrays.copyOf(tier, tier.length));
                }
            }
            return count;
        }

        /**
         * True only when no registered handler has a loaded ad of this parameter's type at its
         * tier. LoadTask uses this so it does not load a tier that is already filled by any group.
         */
        public final boolean isNotLoaded(AdParameter adParameter) {
            Intrinsics.checkNotNullParameter(adParameter, "adParameter");
            return countAvailableHandlers(adParameter.getType(), adParameter.getTier()) == 0;
        }

        /**
         * A negative max fill means no limit. Calls countAvailableHandlers with the type and no
         * tiers.
         */
        public final boolean isNotFillMax(String type) {
            int fillMax = AdvertHandler.getAdManager().maxFillOf(type);
            if (fillMax < 0) {
                return true;
            }
            return countAvailableHandlers(type) < fillMax;
        }

        public final void incrementTagCount(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Companion companion = AdvertHandler.companion;
            Integer currentCount = (Integer) companion.getCounters().get(tag);
            // A missing key counts as 0, so the first failure stores 1.
            int count = currentCount != null ? currentCount.intValue() : 0;
            companion.getCounters().put(tag, count + 1);
        }

        public final int getTagCount(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Integer count = (Integer) AdvertHandler.companion.getCounters().get(tag);
            return count != null ? count.intValue() : 0;
        }

        public final void removeTagCount(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            AdvertHandler.companion.getCounters().remove(tag);
        }

        /*
         * 检查是否可以继续请求广告, 错误次数可配置
         * */
        public final boolean isErrorBelowLimit(String group, String code) {
            Intrinsics.checkNotNullParameter(group, "group");
            Intrinsics.checkNotNullParameter(code, "code");
            // The key is built the same way as in onLoadFail. Example: max error num 3 with a
            // count of 3 for "g-c" → 3 < 3 is false, so further loads of that code are refused
            // until a load success removes the key.
            return getTagCount(group+"-"+code)<AdvertHandler.getAdManager().getRules().getMaxErrorNum();
        }

        /**
         * Per-type show cool-down taken from the manager. A disabled type gives false; cool
         * seconds of 0 or less give true; otherwise at least that many seconds must have passed
         * since the type's last show. Example: 30 s cool-down with the last show 20 s ago → 20000
         * ≥ 30000 is false.
         */
        public final boolean isAvailableReshowAd(AdOptions adOptions) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            int reshowTime = AdvertHandler.getAdManager().reshowCoolSecondsOf(adOptions.getType());
            boolean switchOpen  = AdvertHandler.getAdManager().isTypeEnabled(adOptions.getType());
            boolean isPositiveReshowTime = reshowTime > 0;
            if (!switchOpen) return false;
            long lastShowTime = AdEventTracker.INSTANCE.getLastShowTime(adOptions.getType());
            return !isPositiveReshowTime || System.currentTimeMillis() - lastShowTime >= reshowTime * 1000;
        }

        /**
         * Despite the name, this only schedules loads: LoadOnTryShowLambda calls loadAd, and tryEach
         * walks the parameter list until one returns true.
         */
        public final boolean tryShowAd(Activity activity, AdOptions adOptions, Function1 adHandlerSupplier) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(adHandlerSupplier, "adHandlerSupplier");
            // Checks the type's switch, daily load cap and fill max first, so no parameters are
            // picked when the type is already full.
            boolean isAvailableLoadHandler = isAvailableLoadHandler(adOptions.getType());
            if (!isAvailableLoadHandler) {
                return false;
            }
            AdvertConfig adManager = AdvertHandler.getAdManager();
            // The boolean passed here is false, while loadAds passes true; this is the only
            // difference between how the two entry points pick parameters.
            List parameters = adManager.pickOnePerTier(false, adOptions);
            return AdvertConfig.Companion.assignParameter(parameters, new LoadOnTryShowLambda(adHandlerSupplier, activity, adOptions));
        }

        /**
         * Handles each requested type on its own and returns true when a load was scheduled for at
         * least one type. Every type is processed even after an earlier one succeeds.
         */
        public final boolean loadAds(Activity activity, String placement, String[] adTypes, Function1 adHandlerSupplier) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intrinsics.checkNotNullParameter(adTypes, "adTypes");
            Intrinsics.checkNotNullParameter(adHandlerSupplier, "adHandlerSupplier");
            if (adTypes.length == 0) {
                // An empty array falls back to these three types.
                adTypes = new String[]{"APP_OPEN_AD", "NATIVE", "INTERSTITIAL"};
            }
            int i = 0;
            int length = adTypes.length;
            boolean result = false;
            while (i < length) {
                String adType = adTypes[i];
                boolean isAvailableLoadHandler = isAvailableLoadHandler(adType);
                boolean isLoadAd = false;
                if (isAvailableLoadHandler) {
                    // Options are built for each type with the same placement, so each type's
                    // LoadTask carries its own options.
                    AdOptions adOptions = AdOptions.Companion.getBuilder().createWithType(activity, adType, placement);
                    AdvertConfig adManager = AdvertHandler.getAdManager();
                    List parameters = adManager.pickOnePerTier(true, adOptions);
                    isLoadAd = AdvertConfig.Companion.assignParameter(parameters, new LoadAdsLambda(adHandlerSupplier, activity, adOptions));
                } else {
                    AdvertHandler.getAdLogger().info(adType + " ad can't loadAd, isAvailableLoadHandler false");
                }
                // Sticky OR: once any type succeeds, the result stays true.
                if (isLoadAd || result) {
                    result = true;
                }
                i++;
            }
            return result;
        }

        /**
         * Only looks up an existing handler and never creates one; null means the group has none
         * registered.
         */
        public final AdvertHandler getHandler(String tag) {
            Intrinsics.checkNotNullParameter(tag, "group");
            return (AdvertHandler) AdvertHandler.getHandlers().get(tag);
        }

        /**
         * Creates and caches a handler only when BaseAdHandler.createHandler returns one; otherwise null
         * is returned and nothing is cached. The first activity passed becomes the handler's
         * activity.
         */
        public final AdvertHandler getOrCreateHandler(String group, Activity activity) {
            Intrinsics.checkNotNullParameter(group, "group");
            Intrinsics.checkNotNullParameter(activity, "activity");
            AdvertHandler handler = (AdvertHandler) AdvertHandler.getHandlers().get(group);
            if (handler == null) {
                BaseAdHandler baseHandler = BaseAdHandler.Companion.createHandler(group);
                if (baseHandler != null) {
                    AdvertHandler created = new AdvertHandlerImpl(activity, baseHandler);
                    // The event listener is attached before the handler is published in the map.
                    // It ties this platform handler's callbacks to the new wrapper and its group.
                    baseHandler.registerBaseAdvertHandlerListener(new AdEventListener(created, group));
                    AdvertHandler.getHandlers().put(group, created);
                    return created;
                }
            }
            return handler;
        }

        /**
         * Type-level load gate. The manager's switch must be on, the daily load count for the type
         * must be below maxLoadCounter (0 or less means no cap), and fewer ads of the type may be
         * loaded than the fill max. Example: maxLoad 5 with 5 loads today → false, and the fill
         * max is not checked.
         */
        public final boolean isAvailableLoadHandler(String type) {
            int maxLoad = AdvertHandler.getAdManager().maxLoadCounterOf(type);
            boolean switchOpen = AdvertHandler.getAdManager().isTypeEnabled(type);
            boolean isAvailableLoad = switchOpen && (maxLoad <= 0 || maxLoad > AdEventTracker.INSTANCE.getDailyLoadCount("N", type, "N"));
            if (!isAvailableLoad) {
                AdvertHandler.getAdLogger().log(
                    "AdvertHandlerHelper",
                    "isAvailableLoadHandler",
                    null,
                    "Manager校验[" + type + "] 校验是否可以加载 switch:" + switchOpen + ", ,maxLoadCounter:" + maxLoad + " , isAvailable:" + isAvailableLoad
                );
                return false;
            }
            // Reached only after the switch and the daily cap pass; its result becomes the answer.
            boolean notFillMax = isNotFillMax(type);
            AdvertHandler.getAdLogger().log(
                "AdvertHandlerHelper",
                "isAvailableLoadHandler",
                null,
                "Manager校验[" + type + "] 校验是否可以加载 switch:" + switchOpen + ", ,maxLoadCounter:" + maxLoad + " , isAvailable:" + true + ", notFillMax:" + notFillMax
            );
            return notFillMax;
        }

        public final void initBaseHandler(Context application, String group) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(group, "group");
            // Only initializes the group's base platform handler; no AdvertHandler is created or
            // cached here.
            BaseAdHandler.Companion.initialize(group, application);
        }

        public final AdConfig newAdInfo(PlatformConfig config, AdParameter adParameter, AdOptions adOptions) {
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(adParameter, "adParameter");
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            // The payload is built from the parameter's code, type, group and tier plus the
            // request's placement.
            return new AdConfig(adParameter.getCode(), adParameter.getType(), adParameter.getGroup(), adParameter.getTier(), adOptions.getPlacement());
        }

        /**
         * Queued work for one parameter. scheduleLoad creates it with a timeout and submits it to
         * its type's queue; it is cancelled by code on load success, on load failure, or when its
         * own checks fail.
         */
        public static final class LoadTask extends TaskConsole.ParameterTask {
            public final AdvertHandler adHandler;
            public final AdParameter parameter;
            public final AdOptions adOptions;
            public final String tag;

            public LoadTask(AdvertHandler adHandler, AdParameter parameter, AdOptions adOptions) {
                super(parameter);
                Intrinsics.checkNotNullParameter(adHandler, "adHandler");
                Intrinsics.checkNotNullParameter(parameter, "parameter");
                Intrinsics.checkNotNullParameter(adOptions, "adOptions");
                this.adHandler = adHandler;
                this.parameter = parameter;
                this.adOptions = adOptions;
                // Captured at construction, so the logs show the activity name from queue time
                // even if the handler later moves to another activity.
                this.tag = adHandler.getTag();
            }

            @Override
            public void onTimeout() {
                // Only logs; the task is not cancelled here.
                AdvertHandler.getConsoleLogger().debug("[TaskConsole] 超时 timeOut:" + tag + " , " + parameter);
            }

            @Override
            public void execute() {
                Activity activity;
                AdvertHandler handler;
                WeakReference handlerActivityRef;
                Activity handlerActivity;
                // The handler's activity may have been collected, or may have finished, while the
                // task waited in the queue.
                activity = (Activity) AdvertHandler.getActivityRef(adHandler).get();

                if (activity != null) {
                    // 检查 activity 是否已经销毁
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // 如果 activity 还在，直接使用
                        handler = adHandler;
                    } else {
                        // 如果 activity 被销毁，尝试从 helper 重新获取一个 handler
                        handler = AdvertHandler.companion.getHelper().getHandler(getGroup());
                    }
                    // The fallback handler looked up by group can be this same handler or a newer
                    // one registered for the group.
                    if (handler == null) {
                        handler = AdvertHandler.companion.getHelper().getHandler(getGroup());
                    }
                } else {
                    // 如果 activity 为 null，尝试从 helper 重新获取一个 handler
                    handler = AdvertHandler.companion.getHelper().getHandler(getGroup());
                }
                // From here on, the activity that must be alive is the chosen handler's own
                // activity; the load is started against that activity.
                if (handler != null && (handlerActivityRef = AdvertHandler.getActivityRef(handler)) != null && (handlerActivity = (Activity) handlerActivityRef.get()) != null) {
                    if (!handlerActivity.isFinishing() && !handlerActivity.isDestroyed()) {
                        // All four gates must hold: this handler has no ad for the parameter, no
                        // handler has one at this tier, the platform's type-level limits pass, and
                        // the code's error and daily limits pass.
                        boolean notFillAd = !handler.onHasAd(parameter);
                        boolean isAvailableLoadTier = AdvertHandler.companion.getHelper().isNotLoaded(parameter);
                        boolean isAvailableLoadPlatform = handler.isPlatformAvailable(parameter, adOptions);
                        boolean isAvailableLoadParameter = handler.isAvailableToLoad(parameter);
                        if (
                            !(notFillAd && isAvailableLoadTier && isAvailableLoadPlatform && isAvailableLoadParameter)
                        ) {
                            // Removes this code's task from the type's queue, because the load
                            // will not happen.
                            TaskQueues.INSTANCE.forType(getType()).cancel(getCode());
                            AdvertHandler.getConsoleLogger().debug("[TaskConsole] can't load -> " + handlerActivity.getClass().getSimpleName() + "isFinishing:" + handlerActivity.isFinishing() + "  ,tag:" + this.tag + " ,placement:" + adOptions.getPlacement() + ", type:" + parameter.getType() + " ,notFillAd:" + notFillAd + " , isAvailableLoadTier=" + isAvailableLoadTier + " , isAvailableLoadPlatform=" + isAvailableLoadPlatform + " ,isAvailableLoadParameter=" + isAvailableLoadParameter);
                            return;
                        } else {
                            // Order: start the platform load, then advance the manager's index for
                            // this type and tier, then record the load event.
                            handler.onLoadAd(handlerActivity, adOptions, parameter);
                            AdvertConfig.Companion.getInstance().nextIndex(parameter.getType(), parameter.getTier());
                            AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_LOAD, parameter, adOptions, null);
                            return;
                        }
                    }
                    // Reached when the handler's activity is finishing or destroyed; the log text
                    // says null in both cases.
                    TaskQueues.INSTANCE.forType(getType()).cancel(getCode());
                    AdvertHandler.getConsoleLogger().debug("[TaskConsole] can't load -> activity:null " + " ,tag:" + this.tag + " ,placement:" + adOptions.getPlacement() + ", type:" + parameter.getType());
                    return;
                }
                // 没有可用的 activity，移除任务
                TaskQueues.INSTANCE.forType(getType()).cancel(getCode());
                AdvertHandler.getConsoleLogger().debug("[TaskConsole] can't load -> activity:null " + " ,tag:" + this.tag + " ,placement:" + adOptions.getPlacement() + ", type:" + parameter.getType());
            }

            public final AdParameter getParameter() { return parameter; }

            public final AdOptions getAdOptions() { return adOptions; }

            public final String getTag() { return tag; }
        }
    }

    /**
     * Connects one platform handler's callbacks to the wrapping AdvertHandler. Each event builds
     * ad info, notifies the matching listeners, and updates trackers, counters and the task queue.
     */
    public static final class AdEventListener implements AdCallback {
        public final AdvertHandler handler;
        public final String group;

        public AdEventListener(AdvertHandler handler, String group) {
            Intrinsics.checkNotNullParameter(handler, "adxHandler");
            Intrinsics.checkNotNullParameter(group, "group");
            this.handler = handler;
            this.group = group;
        }

        @Override
        public void onShow(AdOptions adOptions, AdParameter parameter) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            AdShowTracker.INSTANCE.onShow(parameter.getType());
            AdConfig adInfo= AdvertHandler.buildAdInfo(handler, parameter, adOptions);
            // onShow, onClose, onLoadFail and onClick pass true for logActivityCheck into
            // dispatchListeners; onLoadSuccess passes false.
            AdvertHandler.dispatchListeners(handler, true, adOptions, new ShowCallback(adInfo));

            AdvertConfig manager = AdvertHandler.getAdManager();
            // Refills only when both the global manager and this platform's config allow auto-load
            // on show for the type.
            if (manager.isAutoLoadOnShow(adOptions.getType()) && handler.getConfig().isAutoLoadOnShow(adOptions.getType())) {
                DebugLog.log("Advert 展示事件 => 原生广告类型，开启全平台自动加载，补充广告");
                fillAd(adOptions, parameter, true);
            }
            AdEvent event;
            // Reusable options are logged as a different event from ordinary shows.
            if (adOptions.isReusable()) {
                event = AdEvent.E_AD_SHOW_REUSABLE;
            } else {
                event = AdEvent.E_AD_SHOW;
            }
            AdEventTracker.INSTANCE.logAdEvent(event, parameter, adOptions, null);
        }

        @Override
        public void onRevenue(AdOptions adOptions, AdParameter parameter, AdRevenueValue adRevenueValue) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            Intrinsics.checkNotNullParameter(adRevenueValue, "adRevenueValue");
            // Revenue goes only to the tracker; no listener is notified.
            AdEventTracker.INSTANCE.logAdRevenue(parameter, adOptions.getPlacement(), adRevenueValue);
        }

        @Override
        public void onClose(AdOptions adOptions, AdParameter parameter, boolean isReward) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            AdShowTracker.INSTANCE.onClose(parameter.getType());
            AdConfig adInfo = AdvertHandler.buildAdInfo(handler, parameter, adOptions);
            AdvertHandler.dispatchListeners(handler, true, adOptions, new CloseCallback(adInfo, isReward));

            AdvertConfig manager = AdvertHandler.getAdManager();
            // Refills only when both the manager and the platform config allow auto-load on close
            // for the type.
            if (manager.isAutoLoadOnClose(adOptions.getType()) && handler.getConfig().isAutoLoadOnClose(adOptions.getType())) {
                DebugLog.log("Advert 关闭事件 => 非原生/横幅广告类型，开启全平台自动加载，补充广告");
                fillAd(adOptions, parameter, true);
            }
            // 非当前激活的 Activity，需要发送全局通知，用于其他 Activity 回调
            if (!Intrinsics.areEqual(adOptions.getActivityName(), handler.getTag())) {
                DebugLog.log("Advert 关闭事件 => 全局通知 非当前激活activity，发送 ~~");
                FlowBus.INSTANCE.getOrCreateBus("E_AD_CLOSE").post(GlobalScope.INSTANCE,adInfo);
            } else {
                DebugLog.log("Advert 关闭事件 => 全局通知 当前激活activity，无需发送 ~~");
            }

        }

        @Override
        public void onLoadFail(AdOptions adOptions, AdParameter parameter, String msg) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            // The activity may be gone. In that case the network counts as unavailable and no
            // error is counted.
            ContextWrapper activity = (Activity) AdvertHandler.getActivityRef(handler).get();
            Context baseContext;
            boolean isActive;
            if (activity != null && (baseContext = activity.getBaseContext()) != null) {
                isActive = NetworkUtils.isNetworkAvailable(baseContext);
            } else {
                isActive = false;
            }
            // Failures that happen without a network do not count toward the per-code error limit.
            if (isActive) {
                AdvertHandler.companion.getHelper().incrementTagCount(parameter.getGroup() + "-" + parameter.getCode());
            }
            // Cancels this code's queued task, because its load has ended.
            TaskQueues.INSTANCE.forType(parameter.getType()).cancel(parameter.getCode());
            AdConfig adInfo = AdvertHandler.buildAdInfo(handler, parameter, adOptions);
            AdvertHandler.dispatchListeners(handler, true, adOptions, new LoadFailCallback(adInfo, msg));
            AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_LOAD_FAIL, parameter, adOptions, null);
        }

        @Override
        public void onClick(AdOptions adOptions, AdParameter parameter) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            AdConfig adInfo = AdvertHandler.buildAdInfo(handler, parameter, adOptions);
            AdvertHandler.dispatchListeners(handler, true, adOptions, new ClickCallback(adInfo));
            AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_CLICK, parameter, adOptions, null);
        }

        @Override
        public void onLoadSuccess(AdOptions adOptions, AdParameter parameter) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            AdConfig adInfo = AdvertHandler.buildAdInfo(handler, parameter, adOptions);
            // false: load success skips the debug log about the active activity.
            AdvertHandler.dispatchListeners(handler, false, adOptions, new LoadSuccessCallback(adOptions, adInfo));
            // A success removes the code's error count, so isErrorBelowLimit allows that code
            // again.
            AdvertHandler.companion.getHelper().removeTagCount(parameter.getGroup() + "-" + parameter.getCode());
            TaskQueues.INSTANCE.forType(parameter.getType()).cancel(parameter.getCode());
            AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_LOAD_SUCCESS, parameter, adOptions, null);
        }

        /**
         * With tryShow set, the refill goes through tryShowAd, which picks parameters for the type
         * again and finds handlers only among registered groups. Without it, the same parameter is
         * reloaded on this handler. Both paths do nothing if the handler's activity is gone.
         */
        public void fillAd(AdOptions adOptions, AdParameter parameter, boolean tryShow) {
            Intrinsics.checkNotNullParameter(adOptions, "adOptions");
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            if (tryShow) {
                Activity activity = (Activity) AdvertHandler.getActivityRef(handler).get();
                if (activity != null) {
                    AdvertHandler.companion.getHelper().tryShowAd(activity, adOptions, GroupHandlerLookup.INSTANCE);
                    return;
                }
                return;
            }
            Activity activity = (Activity) AdvertHandler.getActivityRef(handler).get();
            if (activity != null) {
                handler.loadAd(activity, adOptions, parameter);
            }
        }
    }

    public static final AdConfig buildAdInfo(AdvertHandler advertHandler, AdParameter adParameter, AdOptions adOptions) {
        return advertHandler.createAdInfo(adParameter, adOptions);
    }

    public static final Lazy getManagerLazy() {
        return AdvertHandler.managerLazy;
    }

    public static final Helper getHelper() {
        return AdvertHandler.helper;
    }

    public static final Map getHandlers() {
        return AdvertHandler.handlers;
    }

    public static final Logger getLogger() {
        return AdvertHandler.logger;
    }

    public static final Map getErrorCounts() {
        return AdvertHandler.errorCounts;
    }

    public static final WeakReference getActivityRef(AdvertHandler advertHandler) {
        return advertHandler.activityRef;
    }

    public static final Logger getTaskLogger() {
        return AdvertHandler.taskLogger;
    }

    public static final AdvertConfig getAdManager() {
        return companion.getAdManager();
    }

    public static final Logger getAdLogger() {
        return companion.getLogger();
    }

    public static final Logger getConsoleLogger() {
        return companion.getTaskLogger();
    }
    /**
     * logActivityCheck only controls a debug log; it does not change which listeners are notified.
     */
    public static final void dispatchListeners(AdvertHandler advertHandler, boolean logActivityCheck, AdOptions adOptions, Function1 action) {
        advertHandler.notifyListeners(logActivityCheck, adOptions, action);
    }

    /**
     * Binds the handler to its first activity through a weak reference and the activity's simple
     * name.
     */
    public AdvertHandler (Activity activity){
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference(activity);
        String name = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(name, "getSimpleName(...)");
        this.activityName = name;
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        this.instanceId = id;
    }

    /**
     * The tag is the current activity's simple name, so it changes whenever onRestart or
     * registerListener rebinds the handler.
     */
    @Keep
    public final String getTag() {
        return this.activityName;
    }

    public final AdConfig createAdInfo(AdParameter parameter, AdOptions adOptions) {
        return helper.newAdInfo(getConfig(), parameter, adOptions);
    }

    /*
     * 是否可以加载广告位
     * */
    public boolean isAvailableToLoad(AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(adParameter, "adParameter");
        String group = getConfig().getGroup();
        String code = adParameter.getCode();

        // The group comes from this platform's config, not from the parameter. Example:
        // maxLoadCount 10 with 10 loads of the code today → false; a maxLoadCount of 0 or less
        // removes the daily cap.
        boolean isAvailableError = helper.isErrorBelowLimit(group, code);
        boolean isAvailable = isAvailableError && (adParameter.getMaxLoadCount() <= 0 || adParameter.getMaxLoadCount() > AdEventTracker.INSTANCE.getDailyLoadCount("N", "N", code));
        logger.log("AdvertHandler", "isAvailableLoadParameter[AdParameter]", null, "校验是否可以加载[" + adParameter + "] isAvailableError:" + isAvailableError + ", isAvailableLoadCounter:" + isAvailable);
        return isAvailable;
    }

    /*
     * 是否可以加载广告位
     * */
    public boolean isPlatformAvailable(AdParameter adParameter, AdOptions adOptions) {
        Intrinsics.checkNotNullParameter(adParameter, "adParameter");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        String type = adParameter.getType();
        PlatformConfig config = getConfig();
        String group = config.getGroup();

        boolean enabled = config.isEnabled(type);
        Function0 checkLimit = new LoadLimitCheck(config, type, group);
        Function0 checkLoadCool = new LoadCoolCheck(config, type, group);
        Function0 checkLoadCounter = new LoadCounterCheck(config, type, group);
        Function0 checkCachedCount = new CachedCountCheck(config, type, this);

        // && stops at the first gate that fails, so later checks, including the cached-count scan
        // over the parameters, run only when the earlier ones pass. Order: enabled, daily limit,
        // load cool-down, total request count, cached count.
        return enabled && ((Boolean) checkLimit.invoke()).booleanValue() && ((Boolean) checkLoadCool.invoke()).booleanValue() && ((Boolean) checkLoadCounter.invoke()).booleanValue() && ((Boolean) checkCachedCount.invoke()).booleanValue();
    }

    /*
     * 是否已过展示冷却时间，可以展示
     * */
    public boolean isAvailableToShow(AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(adParameter, "adParameter");
        PlatformConfig config = getConfig();
        String group = config.getGroup();
        String type = adParameter.getType();
        int reshowCoolSeconds = config.getReshowCoolSeconds(type);
        boolean enabled = config.isEnabled(type);
        // Uses strict >, so exactly the cool-down time since the last show of this type on this
        // group still blocks. Example: 5 s cool-down with 5000 ms elapsed → false. Multiplying by
        // 1000L keeps the product in long.
        boolean isAvailableReshowCoolSeconds = enabled && (reshowCoolSeconds <= 0 || System.currentTimeMillis() - AdEventTracker.INSTANCE.getLastShowTime(type, group) > reshowCoolSeconds * 1000L);
        logger.log("AdvertHandler", "isAvailableShowPlatform[广告平台:展示冷却时间]", null, "校验是否可以展示[" + group + "-" + type + "] reshowCoolSeconds:" + reshowCoolSeconds + ", isAvailableReshowCoolSeconds:" + isAvailableReshowCoolSeconds);
        return isAvailableReshowCoolSeconds;
    }

    /**
     * Checks only the show cool-down, not onHasAd, before handing off to onCreateBanner.
     */
    public boolean createBanner(Activity activity, AdOptions adOptions, AdParameter adParameter, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "parameter");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (!isAvailableToShow(adParameter)) {return false;}
        logger.debug("[createBanner Parameter][" + adParameter.getGroup() + "][" + adParameter.getType() + "]:" + adParameter.getCode());
        return onCreateBanner(activity, adOptions, adParameter, viewGroup);
    }

    /**
     * Does not load directly. It only queues a LoadTask and returns the result of the type queue's
     * submit.
     */
    public boolean loadAd(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "adParameter");
        return scheduleLoad(activity, adOptions, adParameter);
    }

    public final boolean scheduleLoad(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        TaskConsole.ParameterTask task = new Helper.LoadTask(this, adParameter, adOptions);
        // 超时时间
        long timeoutMs;
        // Timeout by the rules' basic seconds, capped at 15 s. 2 → 2^(tier+1) s (tier 1 → 4 s,
        // tier 3 → 16 s → 15 s). 3 → 3·tier s (tier 2 → 6 s). Above 3 → basic+tier−1 s (5 with
        // tier 2 → 6 s). Otherwise → tier+6 s (tier 2 → 8 s).
        if (getAdManager().getRules().getTimeoutBasicSeconds() == 2) {
            // 指数退避
            timeoutMs = Math.min(15000L, (long) Math.pow(2.0, adParameter.getTier() + 1.0) * 1000L);
        } else if (getAdManager().getRules().getTimeoutBasicSeconds() == 3){
            // 基础数值和层级乘积
            timeoutMs =  Math.min(15000L, getAdManager().getRules().getTimeoutBasicSeconds() * adParameter.getTier() * 1000L);
        } else if (getAdManager().getRules().getTimeoutBasicSeconds() > 3){
            // 线性增加
            timeoutMs = Math.min(15000L, (getAdManager().getRules().getTimeoutBasicSeconds() + adParameter.getTier() - 1) * 1000L);
        } else {
            // 线性增加
            timeoutMs = Math.min(15000L, (adParameter.getTier() + 6) * 1000L);
        }
        task.setTimeout(timeoutMs);
        // Each ad type has its own queue, so tasks of different types never share one.
        return TaskQueues.INSTANCE.forType(adParameter.getType()).submit(task);
    }

    public boolean showAd(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "parameter");
        // Checks the cool-down first, then whether an ad is loaded. A true result means onShowAd
        // was called, not that the platform displayed anything.
        if (!isAvailableToShow(adParameter)) {
            logger.debug("[showAdParameter][" + adParameter + "] false");
            return false;
        }
        if (onHasAd(adParameter)) {
            logger.debug("[showAdParameter][" + adParameter.getGroup() + "][" + adParameter.getType() + "]:" + adParameter.getCode());
            onShowAd(activity, adOptions, adParameter);
            return true;
        }
        return false;
    }

    public boolean showNative(Activity activity, AdOptions adOptions, AdParameter adParameter, ViewGroup container) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "parameter");
        Intrinsics.checkNotNullParameter(container, "parent");
        if (!isAvailableToShow(adParameter) || !onHasAd(adParameter)) {return false;}
        logger.debug("[showNative][" + adParameter.getGroup() + "][" + adParameter.getType() + "]:" + adParameter.getCode());
        // Unlike showAd, this returns the platform's own result.
        return onShowNative(activity, adOptions, adParameter, container);
    }

    public boolean showNativeBanner(Activity activity, AdOptions adOptions, AdParameter adParameter, ViewGroup container) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "parameter");
        Intrinsics.checkNotNullParameter(container, "parent");
        if (!isAvailableToShow(adParameter) || !onHasAd(adParameter)) {return false;}
        logger.debug("[showNativeBanner][" + adParameter.getGroup() + "][" + adParameter.getType() + "]:" + adParameter.getCode());
        return onShowNativeBanner(activity, adOptions, adParameter, container);
    }

    public boolean showSplash(Activity activity, AdOptions adOptions, AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "parameter");
        if (isAvailableToShow(adParameter) && onHasAd(adParameter)) {
            logger.debug("[showSplash][" + adParameter.getGroup() + "][" + adParameter.getType() + "]:" + adParameter.getCode());
            onShowSplash(activity, adOptions, adParameter);
            return true;
        }
        return false;
    }

    /**
     * Counts this handler's parameters of the type that have a loaded ad. An empty tiers array
     * means all tiers; for example, tiers {1,2} skips parameters at tiers 0 and 3.
     */
    public final int countAvailable(String type, int... tiers) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tiers, "tiers");
        int count = 0;
        for (AdParameter parameter : (List<AdParameter>) getConfig().getParameters(type)) {
            if ((!(tiers.length == 0)) && !ArraysKt.contains(tiers, parameter.getTier())) {
                continue;
            }
            if (onHasAd(parameter)) {
                count++;
            }
        }
        return count;
    }

    public boolean canShow(AdParameter adParameter) {
        Intrinsics.checkNotNullParameter(adParameter, "adParameter");
        // Same two checks as the show methods, in the opposite order, with no logging and no show.
        return onHasAd(adParameter) && isAvailableToShow(adParameter);
    }

    @Keep
    public void onCreate(Activity owner, AdvertHandlerListener listener) {
        Intrinsics.checkNotNullParameter(owner, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Rebinds the handler to this activity and records its listener, unless the activity class
        // is excluded.
        registerListener(owner, listener);
    }

    @Keep
    public void onResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleCallbacks.super.onResume(activity);
    }

    @Keep
    public void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleCallbacks.super.onPause(activity);
    }

    @Keep
    public void onDestroy(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleCallbacks.super.onDestroy(activity);
        String tag = activity.getClass().getSimpleName();
        // Drops only the listener keyed by the destroyed activity's simple name. The handler's
        // activity reference is left in place and clears once the activity is collected.
        listeners.remove(tag);
    }

    @Keep
    public void onRestart(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Rebinds the handler without touching the listeners.
        if (CollectionsKt.contains(excludedActivities, activity.getClass())) {
            return;
        }
        this.activityRef = new WeakReference(activity);
        String name = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(name, "getSimpleName(...)");
        this.activityName = name;
    }

    public final void registerListener(Activity activity, AdvertHandlerListener listener) {
        // Excluded activities are neither bound nor registered. Any other activity becomes the
        // handler's target, and its listener replaces any earlier listener from the same activity
        // class.
        if (CollectionsKt.contains(excludedActivities, activity.getClass())) {
            return;
        }
        this.activityRef = new WeakReference(activity);
        String name = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(name, "getSimpleName(...)");
        this.activityName = name;
        listeners.put(name, listener);
    }

    public final void notifyListeners(boolean logActivityCheck, AdOptions adOptions, Function1 action) {
        // Applies the action only to listeners whose tag equals the request's activity name.
        // Iteration follows the map's key insertion order.
        for (AdvertHandlerListener listener : (Collection<AdvertHandlerListener>) listeners.values()) {
            String listenerTag = listener.getTag();
            if (Intrinsics.areEqual(listenerTag, adOptions.getActivityName())) {
                if (logActivityCheck) {
                    if (Intrinsics.areEqual(listenerTag, getTag())) {
                        DebugLog.log("广告事件监听器是当前激活activity ~~");
                    } else {
                        DebugLog.log("广告事件监听器非当前激活activity !!");
                    }
                }
                action.invoke(listener);
            }
        }
    }

    static {
        // Static state shared by every handler instance and the Helper; the manager itself is
        // resolved only on first use.
        managerLazy  = LazyKt.lazy(ManagerSupplier.INSTANCE);
        Logger.Factory loggerFactory = Logger.FACTORY;
        logger = loggerFactory.create(200);
        taskLogger = loggerFactory.create(100);
        helper = new Helper();
        errorCounts = new LinkedHashMap();
        handlers = new LinkedHashMap();
        listeners = new LinkedHashMap();
        excludedActivities = CollectionsKt.listOf(AdmitFullScreenActivity.class);
    }


}
