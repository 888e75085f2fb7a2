/*
 * Holds a mutable configuration tree with built-in defaults. At the top are app-wide settings:
 * version numbers, switches, a string parameter map, integer control arrays and theme strings.
 * Next come control objects of several types, one per kind such as banner, native, interstitial
 * and splash. Last is a list of AdPlatform entries, each with its own controls of the same kinds
 * and a list of Placement entries. Every field starts non-null, and every object setter rejects
 * null, so a tree changed only through setters never holds null. Getters hand back the stored
 * objects themselves rather than copies, and nothing here checks ranges or consistency.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class OLConfigInfo {

    /**
     * The version fields are plain ints with no checks, and nothing here relates them to each
     * other.
     */
    private int version = 100;
    /**
     * Left at the Java default of 0 until set.
     */
    private int minVersion;
    private int upgradeVersion = 10101;
    private boolean isAnalytics = true;
    private int adDays = 30;
    private boolean isSwitch = true;
    /**
     * LinkedHashMap keeps insertion order, so iterating the parameters yields keys in the order
     * they were added.
     */
    private Map<String, String> parameters = new LinkedHashMap<>();

    /**
     * Starts as an empty array rather than null, so callers can read its length without a null
     * check.
     */
    private int[] backCtrl = new int[]{};
    /**
     * Holds six entries by default, but a setter can replace it with an array of any length,
     * including zero.
     */
    private int[] connectCtrlRate = new int[]{30, 90, 100, 90, 90, 90};
    private int virtualConnectCount = 3;
    private boolean referrersSwitch = true;
    /**
     * LinkedHashSet drops duplicate keys and keeps the order in which each key was first added.
     */
    private Set<String> referrerKeys = new LinkedHashSet<>();

    private String themeMode = "dark";
    private String themeColor = "green";


    /**
     * Each control object is created up front, so a fresh config already has a usable default for
     * every kind.
     */
    private CommonInfo commonCtrl = new CommonInfo();
    private BannerInfo bannerCtrl = new BannerInfo();
    private NativeInfo nativeCtrl = new NativeInfo();
    private NativeBannerInfo nativeBannerCtrl = new NativeBannerInfo();
    private InterstitialInfo interstitialCtrl = new InterstitialInfo();
    private RewardVideoInfo rewardVideoCtrl = new RewardVideoInfo();
    private RewardInterstitialInfo rewardInterstitialCtrl = new RewardInterstitialInfo();
    private SplashInfo splashCtrl = new SplashInfo();

    /**
     * Starts empty, so code reading a default config finds no platforms until some are set or
     * added.
     */
    private List<AdPlatform> ads = new ArrayList<>();

    /**
     * One entry of the ads list, with its own on/off flag, weight, key and group strings, controls
     * and placement list. These controls are separate instances from the top-level ones, and this
     * class does not combine the two.
     */
    @Keep
    public static final class AdPlatform {
        private boolean isSwitch = true;
        private String appKey = "";
        private String group = "";
        /**
         * Defaults to 1, and the setter accepts any int, including zero or negative.
         */
        private int weight = 1;

        private BannerInfo bannerCtrl = new BannerInfo();
        private NativeInfo nativeCtrl = new NativeInfo();
        private NativeBannerInfo nativeBannerCtrl = new NativeBannerInfo();
        private InterstitialInfo interstitialCtrl = new InterstitialInfo();
        private RewardVideoInfo rewardVideoCtrl = new RewardVideoInfo();
        private RewardInterstitialInfo rewardInterstitialCtrl = new RewardInterstitialInfo();
        private SplashInfo splashCtrl = new SplashInfo();

        /**
         * Starts empty and keeps placements in the order they were added.
         */
        private List<Placement> units = new ArrayList<>();

        public final boolean isSwitch() {
            return isSwitch;
        }

        public final void setSwitch(boolean aSwitch) {
            isSwitch = aSwitch;
        }

        public final String getAppKey() {
            return appKey;
        }

        public final void setAppKey(String appKey) {
            // Each object setter passes its argument to Kotlin's null check, which throws at once
            // on null, so the field keeps its previous value.
            Intrinsics.checkNotNullParameter(appKey, "<set-?>");
            this.appKey = appKey;
        }

        public final String getGroup() {
            return group;
        }

        public final void setGroup(String group) {
            Intrinsics.checkNotNullParameter(group, "<set-?>");
            this.group = group;
        }

        public final int getWeight() {
            return weight;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
        }

        public final BannerInfo getBannerCtrl() {
            return bannerCtrl;
        }

        public final void setBannerCtrl(BannerInfo bannerCtrl) {
            Intrinsics.checkNotNullParameter(bannerCtrl, "<set-?>");
            this.bannerCtrl = bannerCtrl;
        }

        public final NativeInfo getNativeCtrl() {
            return nativeCtrl;
        }

        public final void setNativeCtrl(NativeInfo nativeCtrl) {
            Intrinsics.checkNotNullParameter(nativeCtrl, "<set-?>");
            this.nativeCtrl = nativeCtrl;
        }

        public final NativeBannerInfo getNativeBannerCtrl() {
            return nativeBannerCtrl;
        }

        public final void setNativeBannerCtrl(NativeBannerInfo nativeBannerCtrl) {
            Intrinsics.checkNotNullParameter(nativeBannerCtrl, "<set-?>");
            this.nativeBannerCtrl = nativeBannerCtrl;
        }

        public final InterstitialInfo getInterstitialCtrl() {
            return interstitialCtrl;
        }

        public final void setInterstitialCtrl(InterstitialInfo interstitialCtrl) {
            Intrinsics.checkNotNullParameter(interstitialCtrl, "<set-?>");
            this.interstitialCtrl = interstitialCtrl;
        }

        public final RewardVideoInfo getRewardVideoCtrl() {
            return rewardVideoCtrl;
        }

        public final void setRewardVideoCtrl(RewardVideoInfo rewardVideoCtrl) {
            Intrinsics.checkNotNullParameter(rewardVideoCtrl, "<set-?>");
            this.rewardVideoCtrl = rewardVideoCtrl;
        }

        public final RewardInterstitialInfo getRewardInterstitialCtrl() {
            return rewardInterstitialCtrl;
        }

        public final void setRewardInterstitialCtrl(RewardInterstitialInfo rewardInterstitialCtrl) {
            Intrinsics.checkNotNullParameter(rewardInterstitialCtrl, "<set-?>");
            this.rewardInterstitialCtrl = rewardInterstitialCtrl;
        }

        public final SplashInfo getSplashCtrl() {
            return splashCtrl;
        }

        public final void setSplashCtrl(SplashInfo splashCtrl) {
            Intrinsics.checkNotNullParameter(splashCtrl, "<set-?>");
            this.splashCtrl = splashCtrl;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this platform
         * directly.
         */
        public final List<Placement> getUnits() {
            return units;
        }

        public final void setUnits(List<Placement> units) {
            Intrinsics.checkNotNullParameter(units, "<set-?>");
            this.units = units;
        }
    }

    /**
     * One entry of a platform's units list. By default it has empty code and type strings, weight
     * 1, tier 3, a load counter of 0 and the tag string "Anywhere".
     */
    @Keep
    public static final class Placement {
        private String code = "";
        private String type = "";
        private int weight = 1;
        private int tier = 3;
        /**
         * Left at the Java default of 0 until set.
         */
        private int maxLoadCounter;
        private String tags = "Anywhere";
        /**
         * A per-placement string map, kept in insertion order like the top-level parameters map.
         */
        private Map<String, String> parameter = new LinkedHashMap<>();

        public final String getCode() {
            return code;
        }

        public final void setCode(String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final String getType() {
            return type;
        }

        public final void setType(String type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }

        public final int getWeight() {
            return weight;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
        }

        public final int getTier() {
            return tier;
        }

        public final void setTier(int tier) {
            this.tier = tier;
        }

        public final int getMaxLoadCounter() {
            return maxLoadCounter;
        }

        public final void setMaxLoadCounter(int maxLoadCounter) {
            this.maxLoadCounter = maxLoadCounter;
        }

        public final String getTags() {
            return tags;
        }

        public final void setTags(String tags) {
            Intrinsics.checkNotNullParameter(tags, "<set-?>");
            this.tags = tags;
        }

        /**
         * Returns the live map, so puts through it change the placement in place.
         */
        public final Map<String, String> getParameter() {
            return parameter;
        }

        /**
         * Replaces the whole map. A null argument throws, leaving the old map in place.
         */
        public final void setParameter(Map<String, String> parameter) {
            Intrinsics.checkNotNullParameter(parameter, "<set-?>");
            this.parameter = parameter;
        }
    }

    public final int getVersion() {
        return version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final int getMinVersion() {
        return minVersion;
    }

    public final void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public final int getUpgradeVersion() {
        return upgradeVersion;
    }

    public final void setUpgradeVersion(int upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public final boolean isAnalytics() {
        return isAnalytics;
    }

    public final void setAnalytics(boolean analytics) {
        isAnalytics = analytics;
    }

    public final int getAdDays() {
        return adDays;
    }

    public final void setAdDays(int adDays) {
        this.adDays = adDays;
    }

    public final boolean isSwitch() {
        return isSwitch;
    }

    public final void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public final Map<String, String> getParameters() {
        return parameters;
    }

    public final void setParameters(Map<String, String> parameters) {
        Intrinsics.checkNotNullParameter(parameters, "<set-?>");
        this.parameters = parameters;
    }

    /**
     * Returns the array itself, so writing to an element changes the stored configuration.
     */
    public final int[] getBackCtrl() {
        return backCtrl;
    }

    /**
     * Stores the caller's array without copying, so later writes by the caller to that array show
     * up here too.
     */
    public final void setBackCtrl(int[] backCtrl) {
        Intrinsics.checkNotNullParameter(backCtrl, "<set-?>");
        this.backCtrl = backCtrl;
    }

    /**
     * Same as backCtrl: the live array is returned. For example, writing 50 to index 0 of the
     * result changes the first default entry from 30 to 50 for every later reader.
     */
    public final int[] getConnectCtrlRate() {
        return connectCtrlRate;
    }

    public final void setConnectCtrlRate(int[] connectCtrlRate) {
        Intrinsics.checkNotNullParameter(connectCtrlRate, "<set-?>");
        this.connectCtrlRate = connectCtrlRate;
    }

    public final int getVirtualConnectCount() {
        return virtualConnectCount;
    }

    public final void setVirtualConnectCount(int virtualConnectCount) {
        this.virtualConnectCount = virtualConnectCount;
    }

    /**
     * Unlike isSwitch and isAnalytics, this boolean getter uses the get prefix.
     */
    public final boolean getReferrersSwitch() {
        return referrersSwitch;
    }

    public final void setReferrersSwitch(boolean referrersSwitch) {
        this.referrersSwitch = referrersSwitch;
    }

    /**
     * Returns the live set, so keys added through it join the stored set, and duplicates are
     * ignored.
     */
    public final Set<String> getReferrerKeys() {
        return referrerKeys;
    }

    public final void setReferrerKeys(Set<String> referrerKeys) {
        Intrinsics.checkNotNullParameter(referrerKeys, "<set-?>");
        this.referrerKeys = referrerKeys;
    }

    public final String getThemeMode() {
        return themeMode;
    }

    public final void setThemeMode(String themeMode) {
        Intrinsics.checkNotNullParameter(themeMode, "<set-?>");
        this.themeMode = themeMode;
    }

    public final String getThemeColor() {
        return themeColor;
    }

    public final void setThemeColor(String themeColor) {
        Intrinsics.checkNotNullParameter(themeColor, "<set-?>");
        this.themeColor = themeColor;
    }

    /**
     * Returns the shared instance, so changing its fields changes this configuration.
     */
    public final CommonInfo getCommonCtrl() {
        return commonCtrl;
    }

    public final void setCommonCtrl(CommonInfo commonCtrl) {
        Intrinsics.checkNotNullParameter(commonCtrl, "<set-?>");
        this.commonCtrl = commonCtrl;
    }

    public final BannerInfo getBannerCtrl() {
        return bannerCtrl;
    }

    public final void setBannerCtrl(BannerInfo bannerCtrl) {
        Intrinsics.checkNotNullParameter(bannerCtrl, "<set-?>");
        this.bannerCtrl = bannerCtrl;
    }

    public final NativeInfo getNativeCtrl() {
        return nativeCtrl;
    }

    public final void setNativeCtrl(NativeInfo nativeCtrl) {
        Intrinsics.checkNotNullParameter(nativeCtrl, "<set-?>");
        this.nativeCtrl = nativeCtrl;
    }

    public final NativeBannerInfo getNativeBannerCtrl() {
        return nativeBannerCtrl;
    }

    public final void setNativeBannerCtrl(NativeBannerInfo nativeBannerCtrl) {
        Intrinsics.checkNotNullParameter(nativeBannerCtrl, "<set-?>");
        this.nativeBannerCtrl = nativeBannerCtrl;
    }

    public final InterstitialInfo getInterstitialCtrl() {
        return interstitialCtrl;
    }

    public final void setInterstitialCtrl(InterstitialInfo interstitialCtrl) {
        Intrinsics.checkNotNullParameter(interstitialCtrl, "<set-?>");
        this.interstitialCtrl = interstitialCtrl;
    }

    public final RewardVideoInfo getRewardVideoCtrl() {
        return rewardVideoCtrl;
    }

    public final void setRewardVideoCtrl(RewardVideoInfo rewardVideoCtrl) {
        Intrinsics.checkNotNullParameter(rewardVideoCtrl, "<set-?>");
        this.rewardVideoCtrl = rewardVideoCtrl;
    }

    public final RewardInterstitialInfo getRewardInterstitialCtrl() {
        return rewardInterstitialCtrl;
    }

    public final void setRewardInterstitialCtrl(RewardInterstitialInfo rewardInterstitialCtrl) {
        Intrinsics.checkNotNullParameter(rewardInterstitialCtrl, "<set-?>");
        this.rewardInterstitialCtrl = rewardInterstitialCtrl;
    }

    public final SplashInfo getSplashCtrl() {
        return splashCtrl;
    }

    public final void setSplashCtrl(SplashInfo splashCtrl) {
        Intrinsics.checkNotNullParameter(splashCtrl, "<set-?>");
        this.splashCtrl = splashCtrl;
    }

    /**
     * Returns the live list of platforms, in insertion order, with no filtering by switch or
     * weight.
     */
    public final List<AdPlatform> getAds() {
        return ads;
    }

    /**
     * Replaces the whole list. Platforms held by callers from the old list no longer belong to
     * this configuration.
     */
    public final void setAds(List<AdPlatform> ads) {
        Intrinsics.checkNotNullParameter(ads, "<set-?>");
        this.ads = ads;
    }
}
