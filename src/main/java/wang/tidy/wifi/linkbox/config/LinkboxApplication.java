/*
 * The application class that wires up the app's libraries at startup. attachBaseContext installs
 * the application through AppContextInstaller. onCreate then sets up theming, gives
 * DaysTagProvider a style resolver, configures AdmitSdk and takes one of three analytics and
 * initialisation paths. Last, it installs the foreground monitor with SplashActivity. The inner
 * handlers are what AdmitSdk receives to load the "admit_box" config, either through a
 * ConfigLoader fetch or through RemoteConfigManager callbacks.
 */
package wang.tidy.wifi.linkbox.config;

import android.content.Context;

import java.util.Arrays;

import wang.tidy.wifi.linkbox.ui.SplashActivity;
import wang.tidy.wifi.toolx.libs.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.AppContextInstaller;
import kotlin.jvm.functions.Function2;
import wang.tidy.wifi.toolx.libs.FirebaseAnalyticsTracker;
import wang.tidy.wifi.toolx.libs.ThemeManager;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.ConfigLoader;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.AdGroups;
import wang.tidy.wifi.toolx.libs.XmlResourceIds;
import wang.tidy.wifi.toolx.libs.AdmitApplication;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.AnalyticsTracker;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.DaysTagProvider;
import wang.tidy.wifi.toolx.libs.PlatformConfig;
import wang.tidy.wifi.toolx.libs.AnalyticsManager;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.ForegroundMonitor;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import wang.tidy.wifi.vnba.core.BaseApplication;

public final class LinkboxApplication extends BaseApplication implements AdmitApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already attached when the installer uses this
        // application.
        AppContextInstaller.install(this);
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public int getVersionCode() {
        // Always reports version code 0, whatever the build.
        return 0;
    }

    @Override
    public PlatformConfig getAdConfig(String groupName) {
        // The null-check message names the parameter "group".
        Intrinsics.checkNotNullParameter(groupName, "group");
        // Any group other than "adMob" or "appLovin" returns null; for example, "unity" gives
        // null.
        PlatformConfig result = null;
        if (Intrinsics.areEqual(groupName, "adMob")) {
            result = AdvertConfig.Companion.createAdmobConfig();
        } else if (Intrinsics.areEqual(groupName, "appLovin")) {
            result = AdvertConfig.Companion.createMaxConfig();
        }
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        ThemeManager.init(applicationContext);

        // Init theme styles
        Context tagProviderContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(tagProviderContext, "getApplicationContext(...)");
        DaysTagProvider daysTagProvider = DaysTagProvider.Companion.getInstance(tagProviderContext);
        // Wraps ThemeManager.getThemeStyle so the provider can turn a (night mode, colour name)
        // pair into a style id.
        Function2 getThemeStyle = new ThemeStyleFunction(ThemeManager.INSTANCE);
        daysTagProvider.setThemeStyleResolver(getThemeStyle);

        // Init admit-sdk channel
        AdmitSdk.setChannel("HONEYMIT");

        // Init admit-sdk google analytics config
        DaysTagProvider consentManager = ConsentGate.getInstance(this);
        // The same consent state is read again for the "Holit_Google" user property in the default
        // branch.
        boolean useGoogleAnalytics = consentManager.isGoogleEnabled();
        AdmitSdk.setAnalyticsEnabled(useGoogleAnalytics);

        AdmitSdk.setRetentionDays(365);

        // Init admit-sdk enabled ad-network groups
        AdmitSdk admitSdk = AdmitSdk.instance;
        String[] activeGroups = AdGroups.activeGroups;
        Intrinsics.checkNotNullExpressionValue(activeGroups, "activeGroups");
        // The array is copied so the method gets its own varargs array rather than the shared
        // AdGroups field.
        admitSdk.addEnabledGroups(Arrays.copyOf(activeGroups, activeGroups.length));

        // Init admit-sdk consent manager
        Context context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // The supplier is the stateless factory, so each request gets a new ConsentPresenter.
        AdmitSdk.setCmpManagerSupplier(context, ConsentPresenterFactory.INSTANCE);

        // Offline mode takes priority over ads-disabled, and both skip the Firebase tracker.
        // Offline mode also gives AdmitSdk no config handler.
        if (AdmitSdk.isOfflineMode()) {
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            boolean restricted = ConsentGate.getInstance(this).isRestricted();
            // The null before 4 is left to its default, as the mask 4 selects that argument.
            AnalyticsTracker.Defaults.initialize(analyticsManager, this, restricted, null, 4, null);
            // Mask 8 leaves the fourth argument, the config handler, at its default, so no
            // "admit_box" loader is set up on this path.
            AdmitSdk.initialize$default(this, this, SplashActivity.class, null, 8, null);
        } else if (AdmitSdk.isAdsDisabled()) {
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            Context appContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            boolean restricted = ConsentGate.getInstance(this).isRestricted();
            AnalyticsTracker.Defaults.initialize(analyticsManager, appContext, restricted, null, 4, null);
            // This path loads the config from ConfigLoader through ConfigLoadedHandler.
            AdmitSdk.initialize(this, this, SplashActivity.class, new ConfigLoadedHandler());
        } else {
            FirebaseAnalyticsTracker googleAnalyticsTracker = new FirebaseAnalyticsTracker();
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            // This branch runs only after the check above returned false.
            boolean adsDisabled = AdmitSdk.isAdsDisabled();
            analyticsManager.initialize(this, adsDisabled, googleAnalyticsTracker);
            // Stores "GOOGLE" when consent allows Google and "UNGOOGLE" otherwise.
            analyticsManager.setUserProperty("Holit_Google", ConsentGate.getInstance(this).isGoogleEnabled() ? "GOOGLE" : "UNGOOGLE");
            // This path loads the config through RemoteConfigManager callbacks instead of
            // ConfigLoader.
            AdmitSdk.initialize(this, this, SplashActivity.class, new RemoteConfigLoadedHandler());
        }

        ForegroundMonitor foregroundMonitor = ForegroundMonitor.Companion.getInstance();
        // Runs after whichever initialisation path was taken, so it applies to all three.
        foregroundMonitor.install(this, SplashActivity.class);

    }

     /**
      * An inner class, because it needs the enclosing application to get a context. AdmitSdk calls
      * it with the callback that should receive the loaded config.
      */
     final class ConfigLoadedHandler extends Lambda implements Function1 {

        ConfigLoadedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object onOLConfigLoaded) {
            invoke((Function2) onOLConfigLoaded);
            return Unit.INSTANCE;
        }

        public final void invoke(Function2 onOLConfigLoaded) {
            Intrinsics.checkNotNullParameter(onOLConfigLoaded, "onOLConfigLoaded");
            Context context = LinkboxApplication.this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            // A new loader is built on each call. The same instance goes to both callbacks, so
            // they read from the loader that did the fetch.
            final ConfigLoader configLoader = new ConfigLoader(context, XmlResourceIds.remote_config_release);
            configLoader.fetch(new ConfigAdmitCallback(onOLConfigLoaded, configLoader), new ConfigAdmitPairCallback(onOLConfigLoaded, configLoader));
        }
    }

     /**
      * Same contract as ConfigLoadedHandler, but it only registers the two callbacks on a new
      * RemoteConfigManager instead of calling fetch itself.
      */
     final class RemoteConfigLoadedHandler extends Lambda implements Function1 {

        RemoteConfigLoadedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object onOLConfigLoaded) {
            invoke((Function2) onOLConfigLoaded);
            return Unit.INSTANCE;
        }

        public final void invoke(Function2 onOLConfigLoaded) {
            Intrinsics.checkNotNullParameter(onOLConfigLoaded, "onOLConfigLoaded");
            Context context = LinkboxApplication.this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            final RemoteConfigManager remoteConfig = new RemoteConfigManager(context, XmlResourceIds.remote_config_release);
            remoteConfig.setCallbacks(new RemoteConfigAdmitCallback(onOLConfigLoaded, remoteConfig), new RemoteConfigAdmitPairCallback(onOLConfigLoaded, remoteConfig));
        }
    }
}
