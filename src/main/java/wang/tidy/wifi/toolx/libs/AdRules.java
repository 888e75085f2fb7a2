package wang.tidy.wifi.toolx.libs;

import java.util.LinkedHashSet;
import java.util.Set;

import wang.tidy.moba.config.info.ol.CommonInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * The global ad rules: the remote config's common part, applied by apply, and the tiers a request
 * may use.
 */
public final class AdRules extends CommonInfo {

    /**
     * Every common field is copied one by one; a field added to CommonInfo stays at its default
     * here until a line is added.
     */
    public void apply(CommonInfo info) {
        // A null info throws before any field changes.
        Intrinsics.checkNotNullParameter(info, "info");
        setMaxErrorNum(info.getMaxErrorNum());
        setAutoShowBanner(info.getAutoShowBanner());
        setAutoShowInterstitial(info.getAutoShowInterstitial());
        setTimeoutBasicSeconds(info.getTimeoutBasicSeconds());
        setBannerPlaceholder(info.isBannerPlaceholder());
        setNativePlaceholder(info.isNativePlaceholder());
        setMergeInterNative(info.isMergeInterNative());
        setMergeInterstitial(info.isMergeInterstitial());
        setLoadMaxOfNative(info.getLoadMaxOfNative());
        setTigerRibbon(info.getTigerRibbon());
        setTigerPloy(info.getTigerPloy());
        setStyleInverse(info.isStyleInverse());
        setForceOnCmp(info.getForceOnCmp());
        setReshowDotAble(info.getReshowDotAble());
        setTierModeHigher(info.getTierModeHigher());
        setTierModeLower(info.getTierModeLower());
        setOffCountry(info.getOffCountry());
        setTierCountry(info.getTierCountry());
        setTierReferOn(info.getTierReferOn());
        setTierReferOff(info.getTierReferOff());
        setTierByPlacement(info.getTierByPlacement());
        setOnBecameForegroundToActivity(info.isOnBecameForegroundToActivity());
        setOnBecameForegroundToInterstitial(info.isOnBecameForegroundToInterstitial());
        setOnLaunchToInterstitial(info.isOnLaunchToInterstitial());
    }

    /**
     * The tiers the placement is given, else the higher and the lower tiers; with the online
     * config closed, the higher tiers only.
     */
    public Set<Integer> allowedTiers(boolean cloudOpen, AdOptions adOptions) {
        // A placement's own tier set wins over the tier modes, even with the online config closed,
        // and even when that set is empty.
        Set<Integer> tiers = getTierByPlacement().get(adOptions.getPlacement());
        if (tiers != null) {
            return tiers;
        }
        // A new set, so adding the lower tiers leaves the config's higher set as it is. With
        // higher {1, 2}, lower {2, 3} and the config open, the result is {1, 2, 3}: higher first,
        // with no duplicates.
        Set<Integer> result = new LinkedHashSet<>(getTierModeHigher());
        if (cloudOpen) {
            result.addAll(getTierModeLower());
        }
        return result;
    }

    /**
     * A smart load (loadAds) fills the higher tiers only; any other load may use every allowed tier.
     */
    public Set<Integer> loadTiers(boolean smartLoad, boolean cloudOpen, AdOptions adOptions) {
        // A smart load ignores both the placement and whether the online config is open.
        return smartLoad ? getTierModeHigher() : allowedTiers(cloudOpen, adOptions);
    }
}
