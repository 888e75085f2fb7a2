/*
 * Holds one network's placement list and a fixed set of per-type setting objects, all built in the
 * constructor with the network's group. Callers add placements, which are re-stamped with this
 * group, sort them by tier and weight, and read limits by type string. ctrlOf maps each type
 * string to its setting object, and the per-type getters fall back to 0 or false for a string that
 * names no known type.
 */
package wang.tidy.wifi.toolx.libs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One ad network's config: its group, the class of its handler, its placements and its settings
 * per ad type. AdMobHandler (adMob), MaxConfig (appLovin) and IronSourceAdapter (ironSource)
 * extend it.
 */
public abstract class PlatformConfig {
    public final String group;
    /**
     * Starts true; isEnabled(type) needs it together with that type's switch.
     */
    public boolean enabled = true;
    /**
     * Defaults to 1; sorting does not read it, since it uses each placement's own weight.
     */
    private int weight = 1;
    /**
     * Returned as is by getParameters(), so callers share this list; the typed overload builds a
     * new filtered list.
     */
    public final List<AdParameter> parameters = new ArrayList<>();
    private final BannerCtrl bannerCtrl;
    private final NativeCtrl nativeCtrl;
    private final NativeBannerCtrl nativeBannerCtrl;
    private final InterstitialConfig interstitialCtrl;
    private final SplashCtrl splashCtrl;
    private final RewardVideoCtrl rewardVideoCtrl;
    private final RewardInterstitialCtrl rewardInterstitialCtrl;

    public PlatformConfig(String group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        // Every setting object gets the same group, so ctrlOf(type).getGroup() equals this
        // network's group for each known type.
        this.bannerCtrl = new BannerCtrl(group);
        this.nativeCtrl = new NativeCtrl(group);
        this.nativeBannerCtrl = new NativeBannerCtrl(group);
        this.interstitialCtrl = new InterstitialConfig(group);
        this.splashCtrl = new SplashCtrl(group);
        this.rewardVideoCtrl = new RewardVideoCtrl(group);
        this.rewardInterstitialCtrl = new RewardInterstitialCtrl(group);
    }

    public abstract String getHandlerClassName();

    public final String getGroup() {
        return group;
    }

    /**
     * The package that must be installed for this network, if any; none by default.
     */
    public String getAppKey() {
        return "";
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getWeight() {
        return weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final List<AdParameter> getParameters() {
        return parameters;
    }

    public final List<AdParameter> getParameters(String type) {
        List<AdParameter> result = new ArrayList<>();
        for (AdParameter parameter : parameters) {
            // Matching uses equals, so the type must match exactly, case included; an unknown type
            // yields an empty list.
            if (parameter.getType().equals(type)) {
                result.add(parameter);
            }
        }
        return result;
    }

    public final void addPlacement(AdParameter parameter) {
        // The placement's group is overwritten with this network's before the placement is stored.
        parameter.setGroup(group);
        parameters.add(parameter);
    }

    public final void clearPlacements() {
        parameters.clear();
    }

    /**
     * Lower tier first, and within a tier the higher weight first, as AdvertConfig sorts its
     * candidates.
     */
    public final void sortPlacements() {
        // Collections.sort is stable, so placements equal in tier and weight keep their insertion
        // order. For example, (tier 2, weight 9), (tier 1, weight 3), (tier 1, weight 5) sort to
        // (1,5), (1,3), (2,9).
        Collections.sort(parameters, (first, second) -> first.getTier() == second.getTier()
                ? second.getWeight() - first.getWeight() : first.getTier() - second.getTier());
    }

    public final int getPlacementCount() {
        return parameters.size();
    }

    public final BannerCtrl getBannerCtrl() {
        return bannerCtrl;
    }

    public final NativeCtrl getNativeCtrl() {
        return nativeCtrl;
    }

    public final NativeBannerCtrl getNativeBannerCtrl() {
        return nativeBannerCtrl;
    }

    public final InterstitialConfig getInterstitialCtrl() {
        return interstitialCtrl;
    }

    public final SplashCtrl getSplashCtrl() {
        return splashCtrl;
    }

    public final RewardVideoCtrl getRewardVideoCtrl() {
        return rewardVideoCtrl;
    }

    public final RewardInterstitialCtrl getRewardInterstitialCtrl() {
        return rewardInterstitialCtrl;
    }

    public final PlacementConfig ctrlOf(String type) {
        // A switch on strings uses equals, so a null type throws NullPointerException; unknown
        // strings fall through to null.
        switch (type) {
            case "BANNER":
                return bannerCtrl;
            case "NATIVE":
                return nativeCtrl;
            case "NATIVE_BANNER":
                return nativeBannerCtrl;
            case "INTERSTITIAL":
                return interstitialCtrl;
            case "APP_OPEN_AD":
                return splashCtrl;
            case "REWARDED":
                return rewardVideoCtrl;
            case "REWARDED_INTERSTITIAL":
                return rewardInterstitialCtrl;
            default:
                return null;
        }
    }

    public boolean isEnabled(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        // A type is on only when the network is enabled, the type is known and that type's switch
        // is on; unknown types read false.
        return enabled && ctrl != null && ctrl.isSwitch();
    }

    public final int getMaxLoadCount(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        // Unknown types give 0 here, as they do in the other numeric getters below.
        return ctrl == null ? 0 : ctrl.getMaxLoadCounter();
    }

    /**
     * The remote config sets no request limit, so 0 (none).
     */
    public final int getMaxRequestCount(String type) {
        return 0;
    }

    public final int getLoadCoolSeconds(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        return ctrl == null ? 0 : ctrl.getReloadCoolSeconds();
    }

    public final int getMaxCachedCount(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        return ctrl == null ? 0 : ctrl.getMaxFill();
    }

    public final int getReshowCoolSeconds(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        return ctrl == null ? 0 : ctrl.getReshowCoolSeconds();
    }

    public final boolean isAutoLoadOnShow(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        return ctrl != null && ctrl.getAutoLoad4Show();
    }

    public final boolean isAutoLoadOnClose(String type) {
        PlacementConfig ctrl = ctrlOf(type);
        return ctrl != null && ctrl.getAutoLoad4Close();
    }
}
