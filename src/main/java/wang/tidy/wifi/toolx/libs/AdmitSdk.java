/*
 * Static entry point that initializes the ad SDK once and turns either the application's local
 * platform configs or an online OLConfigInfo into the candidate platforms held by the lazily built
 * AdvertConfig manager. initialize stores the application and splash class, then either takes the
 * local path at once in offline mode or hands the caller a callback that feeds online configs into
 * initOLConfig. Both paths build one PlatformConfig per enabled group, keep those that pass their
 * checks, sort the candidates and finish in postInit. postInit may disable ads, and it notifies
 * registered AdSessionManager instances only on the first non-reload run. addEnabledGroups must
 * fill enabledGroups before either path runs, since both skip groups missing from that set.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.handler.impl.AdvertHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

/**
 * 对外提供的广告SDK入口，用于项目初始化与广告管理。
 */
public final class AdmitSdk {

    /**
     * 单例
     */
    public static final AdmitSdk instance = new AdmitSdk();

    /**
     * 离线模式开关，true表示不拉取线上配置，只使用本地平台配置。
     */
    public static boolean offlineMode = false;
    /**
     * Set by initialize through setAdmitApplication; getAdmitApplication throws until then, and
     * both initFromLocalConfig and postInit read it.
     */
    public static AdmitApplication admitApplication;
    /**
     * Set by initialize; getSplashClass throws while it is still null.
     */
    public static Class splashClass;
    public static final Logger infoLogger;
    public static final Logger warnLogger;
    /**
     * Holds the AdManagerFactory initializer; the AdvertConfig manager is created on first access
     * through getAdManager and reused afterwards.
     */
    public static final Lazy adManager;
    /**
     * Becomes true on the first initialize call, which makes every later call return at once.
     */
    public static final AtomicBoolean initialized;
    /**
     * Becomes true the first time postInit runs with reload false, so the session notification
     * happens once.
     */
    public static final AtomicBoolean postInitialized;
    /**
     * Insertion-ordered group names that are allowed to become platforms; addEnabledGroups filters
     * names against AdConfig NETWORKS before adding them.
     */
    public static final Set enabledGroups;

    public static void initFromLocalConfig(Application application) {
        warnLogger.info("Admit", "initConfig", null, "初始化配置，本地平台配置AdConfig");
        // With no enabled group nothing is added or sorted, but postInit still runs below.
        if (!enabledGroups.isEmpty()) {
            Iterator iterator = enabledGroups.iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                PlatformConfig config = getAdmitApplication().getAdConfig(name);
                // A group is accepted only if the application supplies a config for it,
                // AppUtils.isAppInstalled accepts that config's app key, and the config has at
                // least one placement.
                if (config != null && AppUtils.isAppInstalled(application, config.getAppKey()) && config.getPlacementCount() > 0) {
                    warnLogger.info("Admit", "initConfig", null, "初始化配置，平台[" + name + "]加入");
                    getAdManager().addPlatformConfig(name, config);
                    AdvertHandler.companion.getHelper().initBaseHandler(application, name);
                }
            }
            // Sorted once, after every accepted config has been added, so the order covers all of
            // them.
            getAdManager().sortCandidates();
        } else {
            warnLogger.warn("Admit", "initConfig", null, "空的AdConfig,请为广告平台配置AdConfig");
        }
        // Mask 2 forces reload to false, so this path can trigger the one-time session
        // notification.
        postInit$default(application, false, 2, null);
    }

    /**
     * 根据在线配置创建广告平台配置，平台未启用或不受支持时返回 null
     */
    public final PlatformConfig createPlatformConfig(Application application, OLConfigInfo.AdPlatform platform, boolean reload) {
        // The result stays null when the group is not in enabledGroups or is not one of adMob,
        // ironSource or appLovin.
        PlatformConfig config = null;
        Set enabledGroups = AdmitSdk.enabledGroups;
        boolean notEmpty = !enabledGroups.isEmpty();
        boolean hasGroup = enabledGroups.contains(platform.getGroup());

        if (notEmpty && hasGroup) {
            String group = platform.getGroup();
            // The switch matches on hashCode first and then confirms with equals; an unmatched
            // name falls through and leaves config null.
            switch (group.hashCode()) {
                case 92638173:
                    if (group.equals("adMob")) {
                        config = AdvertConfig.companion.createAdmobConfig();
                    }
                    break;
                case -1843522813:
                    if (group.equals("ironSource")) {
                        config = AdvertConfig.companion.createIronSourceConfig(platform.getAppKey());
                    }
                    break;
                case 1150151191:
                    if (group.equals("appLovin")) {
                        config = AdvertConfig.companion.createMaxConfig();
                    }
                    break;
            }

            if (config != null) {
                // The platform switch becomes the config's enabled flag, which initOLConfig checks
                // before accepting it; each ad-format control is refreshed from the matching
                // online block, and interstitial uses applyInfo instead of update.
                config.setEnabled(platform.isSwitch());
                config.getBannerCtrl().update(platform.getBannerCtrl());
                config.getNativeCtrl().update(platform.getNativeCtrl());
                config.getNativeBannerCtrl().update(platform.getNativeBannerCtrl());
                config.getInterstitialCtrl().applyInfo(platform.getInterstitialCtrl());
                config.getSplashCtrl().update(platform.getSplashCtrl());
                config.getRewardInterstitialCtrl().update(platform.getRewardInterstitialCtrl());
                config.getRewardVideoCtrl().update(platform.getRewardVideoCtrl());
                // Earlier placements are dropped so that only the units added below remain; with
                // the switch off, none are added.
                config.clearPlacements();
                if (platform.isSwitch()) {
                    // 按是否为推荐用户筛选对应层级的广告位
                    List<OLConfigInfo.Placement> placements = new ArrayList<>();
                    for (OLConfigInfo.Placement placement : (Iterable<OLConfigInfo.Placement>) platform.getUnits()) {
                        // && binds tighter than ||, so referred users keep units whose tier is in
                        // tierReferOn and other users keep those in tierReferOff. Example: for
                        // tier 3 with a user who is not referred and tierReferOff {2,3}, the unit
                        // is kept. These tier sets come from getCommonCtrl, which initOLConfig
                        // applies before this runs.
                        if (ConsentGate.get(application).isReferred()
                                && getAdManager().getRules().getTierReferOn().contains(placement.getTier())
                                || !ConsentGate.get(application).isReferred()
                                && getAdManager().getRules().getTierReferOff().contains(placement.getTier())) {
                            placements.add(placement);
                        }
                    }

                    for (OLConfigInfo.Placement placement : placements) {
                        Map<String, String> placementParameter = placement.getParameter();
                        // Each parameter entry becomes a key/value Pair, in the map's iteration
                        // order.
                        Collection<Pair> collectionItem = new ArrayList<>(placementParameter.size());
                        for (Map.Entry<String, String> entry : placementParameter.entrySet()) {
                            collectionItem.add(new Pair(entry.getKey(), entry.getValue()));
                        }
                        Pair[] parameters = collectionItem.toArray(new Pair[0]);
                        // The code, type, tags, weight, tier and max load count are copied from
                        // the unit; addParameters receives a copy of the pair array.
                        AdParameter adParameter = new AdParameter(placement.getCode(), placement.getType(),
                                placement.getTags());
                        adParameter.setWeight(placement.getWeight());
                        adParameter.setTier(placement.getTier());
                        adParameter.setMaxLoadCounter(placement.getMaxLoadCounter());
                        adParameter.addParameters(Arrays.copyOf(parameters, parameters.length));
                        config.addPlacement(adParameter);
                    }
                }

                // Placements are sorted even when the list is empty; the platform weight is set
                // after sorting.
                config.sortPlacements();
                config.setWeight(platform.getWeight());
            }
        }
        return config;
    }

    public static void initOLConfig(final Application application, OLConfigInfo info, boolean reload) {
        warnLogger.info("Admit", "initOLConfig", null, "初始化配置，在线平台配置AdConfig");
        AdvertConfig.Companion advertConfig = AdvertConfig.companion;
        // The minimum version code and retention days feed the postInit checks; the online switch
        // sets adsEnabled, which postInit can still turn off.
        advertConfig.setVersionCode(info.getMinVersion());
        advertConfig.setFillEnabled(info.isAnalytics());
        advertConfig.setRetentionDays(info.getAdDays());
        advertConfig.setAdsEnabled(info.isSwitch());
        // Online parameters are merged into the existing switches map: matching keys are
        // overwritten and other keys are kept.
        getAdManager().getSwitches().putAll(info.getParameters());
        DaysTagProvider tagProvider = ConsentGate.get(application);
        tagProvider.setUpgradeVersion(info.getUpgradeVersion());
        tagProvider.setReferrersSwitch(info.getReferrersSwitch());
        tagProvider.setReferrerKeys(info.getReferrerKeys());
        tagProvider.setConnectCtrlRate(info.getConnectCtrlRate());
        tagProvider.setVirtualConnectCount(info.getVirtualConnectCount());

        // Theme and back control are applied only for referred users, after the referrer switch
        // and keys above have been stored.
        if (tagProvider.isReferred()) {
            tagProvider.setTheme(info.getThemeMode(), info.getThemeColor());
            tagProvider.setBackCtrl(info.getBackCtrl());
        }
        // The rules must be applied before the platform loop, because createPlatformConfig filters
        // units by the rules' tier sets.
        getAdManager().getRules().apply(info.getCommonCtrl());
        getAdManager().getBannerCtrl().update(info.getBannerCtrl());
        getAdManager().getNativeCtrl().update(info.getNativeCtrl());
        getAdManager().getNativeBannerCtrl().update(info.getNativeBannerCtrl());
        getAdManager().getInterstitialCtrl().applyInfo(info.getInterstitialCtrl());
        getAdManager().getSplashCtrl().update(info.getSplashCtrl());
        getAdManager().getRewardInterstitialCtrl().update(info.getRewardInterstitialCtrl());
        getAdManager().getRewardVideoCtrl().update(info.getRewardVideoCtrl());
        // Clearing before adding makes each call, including a reload, rebuild the candidate list
        // from this info alone.
        getAdManager().clearCandidates();
        // With no platforms, an analytics event and a warning are emitted, and postInit still
        // runs.
        if (info.getAds().isEmpty()) {
            AnalyticsManager.INSTANCE.trackEvent("admit_no_ad_platform");
            warnLogger.warn("Admit", "initOLConfig", null, "空的AdConfig,请为广告平台配置AdConfig");
        } else {
            List<OLConfigInfo.AdPlatform> ads = info.getAds();
            if (ads.size() > 1) {
                // Sorts the info's own list in place by ascending weight; for example, weights 30,
                // 10, 20 become 10, 20, 30, which sets the order in which platforms are built and
                // added.
                CollectionsKt.sortWith(ads, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return Integer.compare(((OLConfigInfo.AdPlatform) first).getWeight(), ((OLConfigInfo.AdPlatform) second).getWeight());
                    }
                });
            }

            for (OLConfigInfo.AdPlatform platform : info.getAds()) {
                PlatformConfig adConfig = instance.createPlatformConfig(application, platform, reload);
                // A platform is accepted only if it was built, its switch enabled it, its app key
                // passes AppUtils.isAppInstalled and it kept at least one placement; only then is
                // its group handler initialized.
                if (adConfig != null && adConfig.isEnabled() && AppUtils.isAppInstalled(application, adConfig.getAppKey()) && adConfig.getPlacementCount() > 0) {
                    getAdManager().addPlatformConfig(adConfig.getGroup(), adConfig);
                    DebugLog.log("远程配置的日志打印" + platform.getGroup() + ", adConfig.parameters:" + getAdManager().getCandidates().size() + " ," +
                            "createPlatformConfig.parameters:" + adConfig.getParameters().size());
                    AdvertHandler.companion.getHelper().initBaseHandler(application, adConfig.getGroup());
                }
            }

            getAdManager().sortCandidates();
        }

        // reload is passed through unchanged, so a reload run skips the session notification.
        postInit(application, reload);
    }

    public static void postInit(Application application, boolean reload) {
        warnLogger.info("Admit", "Admit.postInit", null, "初始化配置，广告SDK初始化中");
        AdvertConfig.Companion advertConfig = AdvertConfig.companion;
        // Releases the AdvertConfig instance and notifies the application before the version and
        // retention checks.
        advertConfig.getInstance().release();
        getAdmitApplication().onPostInit();
        // Skipped in debug mode or when no minimum is set. Example: a minimum of 120 with
        // installed version 115 disables ads, while 120 or higher leaves them on.
        if (advertConfig.isConfigEnabled() && !advertConfig.getDebugMode() && advertConfig.getVersionCode() > 0 && AppUtils.getVersionCode(application) < advertConfig.getVersionCode()) {
            warnLogger.log("\n\n=========== 版本太低 关闭广告 =========== \n\n");
            disableAds();
        }

        // Disables ads when ConsentGate.isWithinDays(retentionDays) is false; a value of 0 or
        // below skips the check.
        if (advertConfig.isConfigEnabled() && advertConfig.getRetentionDays() > 0 && !advertConfig.getDebugMode() && !ConsentGate.get(application).isWithinDays(advertConfig.getRetentionDays())) {
            warnLogger.log("\n\n=========== 超过广告展示天数设置 关闭广告 =========== \n\n");
            disableAds();
        }

        // Short-circuit evaluation means a reload never touches the flag, so only the first
        // non-reload call initializes the sessions registered so far; sessions registered
        // afterwards are not initialized here.
        if (!reload && postInitialized.compareAndSet(false, true)) {
            for (AdSessionManager session : (Collection<AdSessionManager>) AdSessionManager.companion.getInstances().values()) {
                session.initAdSession();
            }
        } else {
            warnLogger.log("=========== 重复初始化，忽略界面通知 ===========");
        }

        infoLogger.info("Admit", "postInit", null, "初始化配置完成~~[结束]");
    }

    public static void postInit$default(Application application, boolean reload, int mask, Object marker) {
        // Bit 2 of mask replaces reload with false, and any other mask keeps the given value.
        // Example: mask 2 gives postInit(application, false).
        postInit(application, (mask & 2) != 0 ? false : reload);
    }

    /**
     * Only clears adsEnabled; a later initOLConfig sets it again from the online switch before
     * postInit checks again.
     */
    public static void disableAds() {
        AdvertConfig.companion.setAdsEnabled(false);
    }

    public static AdvertConfig getAdManager() {
        // The first call builds the manager through AdManagerFactory, and later calls return that
        // same object.
        return (AdvertConfig) adManager.getValue();
    }

    public static AdmitApplication getAdmitApplication() {
        AdmitApplication result = AdmitSdk.admitApplication;
        if (result != null) {
            return result;
        } else {
            // This call always throws UninitializedPropertyAccessException, so the null return is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mAdxApplication");
            return null;
        }
    }

    public static Class getSplashClass() {
        Class result = AdmitSdk.splashClass;
        if (result != null) {
            return result;
        } else {
            // This throws in the same way, so the null return is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mSplashClass");
            return null;
        }
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static boolean isOfflineMode() {
        return offlineMode;
    }

    public static boolean isPostInitialized() {
        return postInitialized.get();
    }

    public static boolean isAdsDisabled() {
        // Reports whether ads were turned off (disableAds or the remote switch).
        return !AdvertConfig.companion.getAdsEnabled();
    }

    static {
        Logger.Companion loggerFactory = Logger.Companion;
        infoLogger = loggerFactory.create(1);
        warnLogger = loggerFactory.create(4);

        // Only the factory is stored here; the manager is built on the first getAdManager call.
        adManager = LazyKt.lazy((Function0) AdManagerFactory.INSTANCE);
        initialized = new AtomicBoolean(false);
        postInitialized = new AtomicBoolean(false);
        // LinkedHashSet keeps groups in the order they were added, which is the order
        // initFromLocalConfig visits them.
        enabledGroups = (Set) (new LinkedHashSet());
    }

    public static void setChannel(String channel) {
        // A null channel is rejected before anything is stored.
        Intrinsics.checkNotNullParameter(channel, "channel");

        AdvertConfig.companion.setChannelName(channel);
    }

    public static void setAnalyticsEnabled(boolean analytics) {
        AdvertConfig.companion.setSwitchEnabled(analytics);
    }

    public static void setRetentionDays(int days) {
        AdvertConfig.companion.setRetentionDays(days);
    }

    public static void setCmpManagerSupplier(Context context, Function1 cmpManagerSupplier) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmpManagerSupplier, "cmpManagerSupplier");
        // initialize later reads ConsentManager.companion.getInstance() to decide whether to start
        // mobile ads.
        ConsentManager.companion.initialize(context, cmpManagerSupplier);
    }

    public static void initialize(Application context, AdmitApplication admitApplication, Class splashClass, final Function1 registerOnOLConfigLoaded) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(admitApplication, "admitApplication");
        Intrinsics.checkNotNullParameter(splashClass, "splashClass");
        Intrinsics.checkNotNullParameter(registerOnOLConfigLoaded, "registerOnOLConfigLoaded");

        // getAndSet returns the previous value, so only the first call proceeds; later calls
        // return even when they pass different arguments.
        if (initialized.getAndSet(true)) {
            return;
        } else {
            AdvertConfig.Companion advertConfig = AdvertConfig.companion;
            Context configContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(configContext, "getApplicationContext(...)");
            advertConfig.initConfigs(configContext);
            // The splash class and application are stored before either config path runs, because
            // initFromLocalConfig and postInit call getAdmitApplication, which throws when the
            // application is unset.
            AdmitSdk.splashClass = splashClass;
            setAdmitApplication(admitApplication);
            ConsentManager builderCmp = ConsentManager.companion.getInstance();

            // Mobile ads start here only when a consent manager exists and reports canRequestAds.
            if (builderCmp != null && builderCmp.canRequestAds()) {
                builderCmp.initializeMobileAds();
            }

            AdEventTracker tracker = AdEventTracker.INSTANCE;

            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            tracker.init(applicationContext);

            StringBuilder buffer = new StringBuilder();
            buffer.append("初始化配置 ,isOfflineMode：").append(offlineMode);

            Logger infoLog = infoLogger;

            boolean networkConnected = NetworkUtils.isNetworkAvailable(context);
            buffer.append(", isNetworkConnected:").append(networkConnected);
            infoLog.info("Admit", "initialize", null, buffer.toString());

            // Offline mode applies the local configs synchronously; otherwise nothing is
            // configured until the caller invokes the registered callback.
            if (offlineMode) {
                initFromLocalConfig(context);
            } else {
                // Bridges the untyped Function2 call to initWithOnlineConfig: the first argument
                // is cast to OLConfigInfo and the second is unboxed from Boolean, so a null flag
                // throws.
                final class OnConfigLoaded extends Lambda implements Function2 {

                    final Application context;

                    public OnConfigLoaded(Application application) {
                        super(2);
                        this.context = application;
                    }

                    @Override
                    public Object invoke(Object olConfigInfo, Object reloadValue) {
                        invoke((OLConfigInfo) olConfigInfo, ((Boolean) reloadValue).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(OLConfigInfo olConfig, boolean reload) {
                        Intrinsics.checkNotNullParameter(olConfig, "olConfig");
                        AdmitSdk.initWithOnlineConfig(this.context, olConfig, reload);
                    }
                }

                // 在线配置加载完成后由调用方回调 onRegistered
                OnConfigLoaded onRegistered = new OnConfigLoaded(context);
                // The caller decides when, and how often, to invoke the callback; each invocation
                // runs initOLConfig with its own reload flag.
                registerOnOLConfigLoaded.invoke(onRegistered);
            }
        }
    }

    public static void initialize$default(Application application, AdmitApplication admitApplication, Class splashClass,
                                          Function1 registerOnOLConfigLoaded, int mask, Object marker) {
        // Bit 8 of mask swaps in NoopRegisterCallback, which never invokes the callback it
        // receives, so no online config is applied through it.
        initialize(application, admitApplication, splashClass,
                (mask & 8) != 0 ? NoopRegisterCallback.INSTANCE : registerOnOLConfigLoaded);
    }

    public static void initWithOnlineConfig(Application application, OLConfigInfo olConfig, boolean reload) {
        initOLConfig(application, olConfig, reload);
    }

    public static void setAdmitApplication(AdmitApplication admitApplication) {
        Intrinsics.checkNotNullParameter(admitApplication, "<set-?>");
        AdmitSdk.admitApplication = admitApplication;
    }

    public static AdSessionManager registerAd(ActivityHolder host) {
        Intrinsics.checkNotNullParameter(host, "imp");
        // The session is stored under its tag, so a later first non-reload postInit can find it
        // and initialize it.
        AdSessionManager session = new AdSessionManager(host);
        AdSessionManager.companion.getInstances().put(session.getTag(), session);
        return session;
    }

    public final void addEnabledGroups(String... groups) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        // Only names that also appear in AdConfig NETWORKS are added, and the set drops
        // duplicates. Example: if NETWORKS lists "adMob" but not "foo", then
        // addEnabledGroups("adMob", "foo") adds only "adMob".
        enabledGroups.addAll((Collection) ArraysKt.intersect(groups, (Iterable) AdConfig.Companion.getNETWORKS()));
    }
}
