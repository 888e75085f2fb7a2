/*
 * Wraps one AdvertConfig and hands out small fluent editors that write ad-strategy settings into
 * it. ConfigManager keeps the config, and its factory methods pick a sub-config by network group
 * name and wrap it in a strategy manager. Each setter on a manager forwards one value to the
 * wrapped object and returns the same manager, so calls can be chained. The managers are
 * non-static inner classes, so each one is bound to the ConfigManager instance that created it. No
 * value is checked or changed on the way through; any limits belong to the wrapped config classes.
 */
package wang.tidy.moba.manager;

import androidx.annotation.Keep;

import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.BannerCtrl;
import wang.tidy.wifi.toolx.libs.AdRules;
import wang.tidy.wifi.toolx.libs.InterstitialConfig;
import wang.tidy.wifi.toolx.libs.NativeBannerCtrl;
import wang.tidy.wifi.toolx.libs.NativeCtrl;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.RewardInterstitialCtrl;
import wang.tidy.wifi.toolx.libs.RewardVideoCtrl;
import wang.tidy.wifi.toolx.libs.SplashCtrl;

/**
 * Stateless apart from adxConfig: every factory call builds a fresh manager, and the manager
 * writes straight into the object the config getter returned at that moment.
 */
public final class ConfigManager {
    /**
     * Set once in the constructor and never reassigned, so every manager from this instance reads
     * its sub-configs from the same AdvertConfig.
     */
    public final AdvertConfig adxConfig;

    public ConfigManager(final AdvertConfig adxConfig) {
        // Rejects a null config with an exception that names the parameter, so the factory methods
        // below can dereference adxConfig without their own checks.
        Intrinsics.checkNotNull(adxConfig, "adxConfig");
        this.adxConfig = adxConfig;
    }

    /**
     * The androidx Keep annotation marks this member to be kept when the app is shrunk or
     * minified, so it stays available under this name.
     */
    @Keep
    public final CommonStrategyManager getBaseCtrlManager() {
        // The common rules have no per-network variant, so this factory takes no group and always
        // wraps whatever getRules returns.
        return new CommonStrategyManager(adxConfig.getRules());
    }

    @Keep
    public final InsStrategyManager getInsCtrlManager(final String group) {
        // A null group throws here, before the switch is reached.
        Intrinsics.checkNotNull(group, "group");
        return switch (group) {
            case "adMob" -> new InsStrategyManager(adxConfig.getAdmobConfig().getInterstitialCtrl());
            case "appLovin" -> new InsStrategyManager(adxConfig.getMaxConfig().getInterstitialCtrl());
            case "ironSource" -> new InsStrategyManager(adxConfig.getIronSourceConfig().getInterstitialCtrl());

            // Any other name lands here, including "admob", "AppLovin" and the empty string, and
            // gets the top-level interstitial settings instead of a network-specific set.
            default -> new InsStrategyManager(adxConfig.getInterstitialCtrl());
        };
    }

    @Keep
    public final NativeBannerStrategyManager getNativeBannerCtrlManager(final String group) {
        // Same group rules as the interstitial factory; only the getter called on each sub-config
        // changes.
        Intrinsics.checkNotNull(group, "group");
        return switch (group) {
            case "adMob" -> new NativeBannerStrategyManager(adxConfig.getAdmobConfig().getNativeBannerCtrl());
            case "appLovin" -> new NativeBannerStrategyManager(adxConfig.getMaxConfig().getNativeBannerCtrl());
            case "ironSource" -> new NativeBannerStrategyManager(adxConfig.getIronSourceConfig().getNativeBannerCtrl());

            // Unknown or mis-cased group names fall back to the top-level native-banner settings.
            default -> new NativeBannerStrategyManager(adxConfig.getNativeBannerCtrl());
        };
    }

    @Keep
    public final NativeStrategyManager getNativeCtrlManager(final String group) {
        Intrinsics.checkNotNull(group, "group");
        // Picks the native ad settings for the named network, matching names exactly as in the
        // other factories.
        return switch (group) {
            case "adMob" -> new NativeStrategyManager(adxConfig.getAdmobConfig().getNativeCtrl());
            case "appLovin" -> new NativeStrategyManager(adxConfig.getMaxConfig().getNativeCtrl());
            case "ironSource" -> new NativeStrategyManager(adxConfig.getIronSourceConfig().getNativeCtrl());

            // Default case covers every name that is not one of the three exact strings above.
            default -> new NativeStrategyManager(adxConfig.getNativeCtrl());
        };
    }

    @Keep
    public final SplashStrategyManager getSplashCtrlManager(final String group) {
        Intrinsics.checkNotNull(group, "group");
        // Splash settings are chosen by the same exact-match rule, so a caller that passes
        // "IronSource" silently edits the top-level splash config.
        return switch (group) {
            case "adMob" -> new SplashStrategyManager(adxConfig.getAdmobConfig().getSplashCtrl());
            case "appLovin" -> new SplashStrategyManager(adxConfig.getMaxConfig().getSplashCtrl());
            case "ironSource" -> new SplashStrategyManager(adxConfig.getIronSourceConfig().getSplashCtrl());

            default -> new SplashStrategyManager(adxConfig.getSplashCtrl());
        };
    }

    /**
     * Fluent editor for a BannerCtrl. As a non-static inner class it can only be created through a
     * ConfigManager instance, for example configManager.new BannerStrategyManager(ctrl).
     */
    @Keep
    public final class BannerStrategyManager {
        private final BannerCtrl strategy;

        public BannerStrategyManager(final BannerCtrl strategy) {
            // A null ctrl is rejected here, at construction, rather than on the first setter call.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Returns this so settings can be chained, as in
         * setAutoLoad(true).setMaxFill(2).setRefreshSeconds(30); each call writes through at once,
         * not at the end of the chain.
         */
        public final BannerStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final BannerStrategyManager setAutoLoad4Close(boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final BannerStrategyManager setAutoLoad4Show(boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        /**
         * Not validated: zero or negative counts reach BannerCtrl exactly as given.
         */
        public final BannerStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        public final BannerStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        public final BannerStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        /**
         * The int is forwarded unchanged; this editor does no unit conversion.
         */
        public final BannerStrategyManager setRefreshSeconds(final int refreshSeconds) {
            strategy.setRefreshSeconds(refreshSeconds);
            return this;
        }

        public final BannerStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final BannerStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        /**
         * Like the other int setters, the value is stored as passed.
         */
        public final BannerStrategyManager setReuseCount(final int reuseCount) {
            strategy.setReuseCount(reuseCount);
            return this;
        }

        /**
         * The showAllow flag is passed to setSwitch unchanged.
         */
        public final BannerStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }

    @Keep
    public final class CommonStrategyManager {
        private final AdRules strategy;

        public CommonStrategyManager(final AdRules strategy) {
            // Fails fast if getRules returned null, before any chained setter can run.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Stores the flag on AdRules and returns this for chaining.
         */
        public final CommonStrategyManager setAutoShowBanner(final boolean autoShowBanner) {
            strategy.setAutoShowBanner(autoShowBanner);
            return this;
        }

        public final CommonStrategyManager setAutoShowInterstitial(boolean autoShowInterstitial) {
            strategy.setAutoShowInterstitial(autoShowInterstitial);
            return this;
        }

        /**
         * Forwarded unchanged; no lower or upper bound is applied here.
         */
        public final CommonStrategyManager setMaxErrorNum(int maxErrorNum) {
            strategy.setMaxErrorNum(maxErrorNum);
            return this;
        }

        /**
         * Forwarded to setOnBecameForegroundToActivity, so when tracing where this flag is read,
         * search AdRules for that name rather than this method's name.
         */
        public final CommonStrategyManager setOnBecameForegroundToSplash(boolean onBecameForegroundToSplash) {
            strategy.setOnBecameForegroundToActivity(onBecameForegroundToSplash);
            return this;
        }

        public final CommonStrategyManager setOnLaunchToInterstitial(boolean onLaunchToInterstitial) {
            strategy.setOnLaunchToInterstitial(onLaunchToInterstitial);
            return this;
        }

        /**
         * Stored as given on the wrapped rules.
         */
        public final CommonStrategyManager setReshowDotAble(boolean reshowDotAble) {
            strategy.setReshowDotAble(reshowDotAble);
            return this;
        }
    }

    @Keep
    public final class InsStrategyManager {
        private final InterstitialConfig strategy;

        public InsStrategyManager(final InterstitialConfig strategy) {
            // Null configs are rejected here, so every setter below can assume strategy is set.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Like all setters here, returns this so calls can be chained.
         */
        public final InsStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final InsStrategyManager setAutoLoad4Close(final boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final InsStrategyManager setAutoLoad4Show(final boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        /**
         * setAutoLoad4Ready appears only on this editor; the other managers in this class offer no
         * ready-triggered setting.
         */
        public final InsStrategyManager setAutoLoad4Ready(final boolean autoLoad4Ready) {
            strategy.setAutoLoad4Ready(autoLoad4Ready);
            return this;
        }

        /**
         * setIntSeconds, setIntStep and setOffset are also unique to interstitials; each int is
         * passed through with no range check, so 0 or a negative value is stored as is.
         */
        public final InsStrategyManager setIntSeconds(final int intSeconds) {
            strategy.setIntSeconds(intSeconds);
            return this;
        }

        public final InsStrategyManager setIntStep(final int intStep) {
            strategy.setIntStep(intStep);
            return this;
        }

        public final InsStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        public final InsStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        /**
         * Stored unchanged on InterstitialConfig.
         */
        public final InsStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        public final InsStrategyManager setOffset(final int offset) {
            strategy.setOffset(offset);
            return this;
        }

        public final InsStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final InsStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        /**
         * Writes the on/off flag to the interstitial config and returns this.
         */
        public final InsStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }

    @Keep
    public final class NativeBannerStrategyManager {
        private final NativeBannerCtrl strategy;

        public NativeBannerStrategyManager(final NativeBannerCtrl strategy) {
            // Throws at construction if the chosen sub-config supplied no native-banner ctrl.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Each setter writes one field through and returns this; the order of calls in a chain
         * only matters if the same setter appears twice, where the last value wins.
         */
        public final NativeBannerStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final NativeBannerStrategyManager setAutoLoad4Close(boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final NativeBannerStrategyManager setAutoLoad4Show(boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        /**
         * No validation: negative or zero limits pass through unchanged.
         */
        public final NativeBannerStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        public final NativeBannerStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        public final NativeBannerStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        /**
         * Forwarded as an int with no conversion.
         */
        public final NativeBannerStrategyManager setRefreshSeconds(final int refreshSeconds) {
            strategy.setRefreshSeconds(refreshSeconds);
            return this;
        }

        public final NativeBannerStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final NativeBannerStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        public final NativeBannerStrategyManager setReuseCount(final int reuseCount) {
            strategy.setReuseCount(reuseCount);
            return this;
        }

        /**
         * The flag reaches setSwitch as given.
         */
        public final NativeBannerStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }

    @Keep
    public final class NativeStrategyManager {
        private final NativeCtrl strategy;

        public NativeStrategyManager(final NativeCtrl strategy) {
            // Null native configs fail here, before any setter is used.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Returns this for chaining, like every setter in this manager.
         */
        public final NativeStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final NativeStrategyManager setAutoLoad4Close(boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final NativeStrategyManager setAutoLoad4Show(boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        public final NativeStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        /**
         * The value is passed to NativeCtrl unchanged.
         */
        public final NativeStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        public final NativeStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        /**
         * No conversion or bounds are applied to the refresh value.
         */
        public final NativeStrategyManager setRefreshSeconds(final int refreshSeconds) {
            strategy.setRefreshSeconds(refreshSeconds);
            return this;
        }

        public final NativeStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final NativeStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        /**
         * Stored exactly as passed.
         */
        public final NativeStrategyManager setReuseCount(final int reuseCount) {
            strategy.setReuseCount(reuseCount);
            return this;
        }

        /**
         * Writes the on/off flag and returns this.
         */
        public final NativeStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }

    @Keep
    public final class RewardInterstitialStrategyManager {
        private final RewardInterstitialCtrl strategy;

        public RewardInterstitialStrategyManager(final RewardInterstitialCtrl strategy) {
            // A null ctrl is rejected here, so later setters never see a missing strategy.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Returns this so settings can be chained.
         */
        public final RewardInterstitialStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final RewardInterstitialStrategyManager setAutoLoad4Close(boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final RewardInterstitialStrategyManager setAutoLoad4Show(boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        /**
         * Limits are forwarded with no range check.
         */
        public final RewardInterstitialStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        public final RewardInterstitialStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        public final RewardInterstitialStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        /**
         * Cool-down values reach the ctrl unchanged.
         */
        public final RewardInterstitialStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final RewardInterstitialStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        /**
         * Stores the on/off flag as given.
         */
        public final RewardInterstitialStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }

    @Keep
    public final class RewardVideoStrategyManager {
        private final RewardVideoCtrl strategy;

        public RewardVideoStrategyManager(final RewardVideoCtrl strategy) {
            // Throws at construction on a null ctrl.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Each setter writes through immediately and returns this.
         */
        public final RewardVideoStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final RewardVideoStrategyManager setAutoLoad4Close(boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final RewardVideoStrategyManager setAutoLoad4Show(boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        /**
         * Counts are forwarded unchanged, including zero or negative values.
         */
        public final RewardVideoStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        public final RewardVideoStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        public final RewardVideoStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        /**
         * No conversion is applied to the cool-down seconds.
         */
        public final RewardVideoStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final RewardVideoStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        /**
         * Writes the on/off flag to the reward-video ctrl.
         */
        public final RewardVideoStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }

    @Keep
    public final class SplashStrategyManager {
        private final SplashCtrl strategy;

        public SplashStrategyManager(final SplashCtrl strategy) {
            // Null splash configs are rejected at construction.
            Intrinsics.checkNotNull(strategy, "strategy");
            this.strategy = strategy;
        }

        /**
         * Returns this so settings can be chained.
         */
        public final SplashStrategyManager setAutoLoad(final boolean autoLoad) {
            strategy.setAutoLoad(autoLoad);
            return this;
        }

        public final SplashStrategyManager setAutoLoad4Close(boolean autoLoad4Close) {
            strategy.setAutoLoad4Close(autoLoad4Close);
            return this;
        }

        public final SplashStrategyManager setAutoLoad4Show(boolean autoLoad4Show) {
            strategy.setAutoLoad4Show(autoLoad4Show);
            return this;
        }

        public final SplashStrategyManager setMaxClickCounter(final int maxClickCounter) {
            strategy.setMaxClickCounter(maxClickCounter);
            return this;
        }

        /**
         * Passed through with no range check.
         */
        public final SplashStrategyManager setMaxFill(final int maxFill) {
            strategy.setMaxFill(maxFill);
            return this;
        }

        public final SplashStrategyManager setMaxLoadCounter(final int maxLoadCounter) {
            strategy.setMaxLoadCounter(maxLoadCounter);
            return this;
        }

        /**
         * The value is stored with setMaxWaitSeconds, so callers must pass seconds even though the
         * name says time. For example, 5 means five seconds, not five milliseconds.
         */
        public final SplashStrategyManager setMaxWaitTime(final int maxWaitSeconds) {
            strategy.setMaxWaitSeconds(maxWaitSeconds);
            return this;
        }

        /**
         * Cool-down values are stored as given.
         */
        public final SplashStrategyManager setReloadCoolSeconds(final int reloadCoolSeconds) {
            strategy.setReloadCoolSeconds(reloadCoolSeconds);
            return this;
        }

        public final SplashStrategyManager setReshowCoolSeconds(final int reshowCoolSeconds) {
            strategy.setReshowCoolSeconds(reshowCoolSeconds);
            return this;
        }

        /**
         * Writes the on/off flag to the splash ctrl and returns this, ending any chain on the same
         * manager.
         */
        public final SplashStrategyManager setSwitch(final boolean showAllow) {
            strategy.setSwitch(showAllow);
            return this;
        }
    }
}
