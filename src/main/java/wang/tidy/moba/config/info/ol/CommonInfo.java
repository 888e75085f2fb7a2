/*
 * Holds settings shared across ad types: error limit, timeout, placeholder and merge flags,
 * strategy names, country and tier sets, and foreground and launch behaviour. With no switch of
 * its own, every getter returns its field exactly as stored, and collections come back by
 * reference, not copied. Set, map and string setters reject null through Kotlin's parameter check;
 * int and boolean setters accept any value.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * 通用类型云控信息
 */

@Keep
public class CommonInfo {
    /** 最大失败数量 */
    private int maxErrorNum = 2;
    /** Banner 广告自动显示 */
    private boolean autoShowBanner ;
    /** 插页广告自动显示 */
    private boolean autoShowInterstitial;
    /** 基础超时秒数 */
    private int timeoutBasicSeconds = 6;
    /** Banner 广告是否使用占位图 */
    private boolean isBannerPlaceholder = true;
    /** Native 广告是否使用占位图 */
    private boolean isNativePlaceholder = true;
    /** 插页广告和原生广告合并 */
    private boolean isMergeInterNative = true;
    /** 插页广告合并 */
    private boolean isMergeInterstitial = true;
    /** Native 广告加载最大数量，默认 1 */
    private int loadMaxOfNative = 1;
    /** 策略规则，默认 RoundRobinRule */
    private String tigerRibbon = "RoundRobinRule";
    /** 策略，默认 UN_ECPM */
    private String tigerPloy = "UN_ECPM";
    /** 样式反转，默认关闭 */
    private boolean isStyleInverse;
    /** 强制启用 CMP */
    private boolean forceOnCmp = true;
    /**
     * Defaults to false; this class only stores and returns it.
     */
    private boolean reshowDotAble;

    /** 高梯度集合 */
    private Set<Integer> tierModeHigher = SetsKt.setOf(new Integer[]{1, 2});
    /** 低梯度集合 */
    private Set<Integer> tierModeLower = SetsKt.setOf(3);
    /** 关闭的国家集合 */
    private Set<String> offCountry = SetsKt.setOf("CN");
    /** 梯度国家集合 */
    private Set<String> tierCountry = SetsKt.emptySet();
    /** 开启时引入的梯度集合 */
    private Set<Integer> tierReferOn = SetsKt.setOf(new Integer[]{1, 2, 3});
    /** 关闭时引入的梯度集合 */
    private Set<Integer> tierReferOff = SetsKt.setOf(new Integer[]{1, 2});
    /** 按 Placement 的梯度集合 */
    private Map<String, Set<Integer>> tierByPlacement = new LinkedHashMap<>();
    /** APP 回到前台时拉起页面 */
    private boolean isOnBecameForegroundToActivity = true;
    /** APP 回到前台时弹插页广告 */
    private boolean isOnBecameForegroundToInterstitial;
    /** APP 启动时弹插页广告 */
    private boolean isOnLaunchToInterstitial;

    public final boolean getAutoShowBanner() {
        return autoShowBanner;
    }

    public final boolean getAutoShowInterstitial() {
        return autoShowInterstitial;
    }

    public final boolean getForceOnCmp() {
        // Defaults to true.
        return forceOnCmp;
    }

    public final int getLoadMaxOfNative() {
        return loadMaxOfNative;
    }

    public final int getMaxErrorNum() {
        // Defaults to 2 failures.
        return maxErrorNum;
    }

    public final Set<String> getOffCountry() {
        // Returns the stored set itself; the default {"CN"} is a single-element set from Kotlin's
        // setOf, which rejects changes.
        return this.offCountry;
    }

    public final boolean getReshowDotAble() {
        return this.reshowDotAble;
    }

    public final Map<String, Set<Integer>> getTierByPlacement() {
        // Returns the live map, empty by default; an insertion-ordered LinkedHashMap, so entries
        // added through it are kept and iterate in the order added.
        return this.tierByPlacement;
    }

    public final Set<String> getTierCountry() {
        // Empty by default, from Kotlin's emptySet, which rejects changes.
        return this.tierCountry;
    }

    public final Set<Integer> getTierModeHigher() {
        // Defaults to {1, 2}.
        return this.tierModeHigher;
    }

    public final Set<Integer> getTierModeLower() {
        // Defaults to {3}, a single-element set that rejects changes.
        return this.tierModeLower;
    }

    public final Set<Integer> getTierReferOff() {
        // Defaults to {1, 2}.
        return this.tierReferOff;
    }

    public final Set<Integer> getTierReferOn() {
        // Defaults to {1, 2, 3}.
        return this.tierReferOn;
    }

    public final String getTigerPloy() {
        // Returned as stored; the value is not checked against any known names.
        return this.tigerPloy;
    }

    public final String getTigerRibbon() {
        return this.tigerRibbon;
    }

    public final int getTimeoutBasicSeconds() {
        // Defaults to 6 seconds.
        return timeoutBasicSeconds;
    }

    public final boolean isBannerPlaceholder() {
        return isBannerPlaceholder;
    }

    public final boolean isMergeInterNative() {
        return isMergeInterNative;
    }

    public final boolean isMergeInterstitial() {
        return isMergeInterstitial;
    }

    public final boolean isNativePlaceholder() {
        return isNativePlaceholder;
    }

    public final boolean isOnBecameForegroundToActivity() {
        // Defaults to true, unlike the two interstitial flags below, which default to false.
        return isOnBecameForegroundToActivity;
    }

    public final boolean isOnBecameForegroundToInterstitial() {
        return isOnBecameForegroundToInterstitial;
    }

    public final boolean isOnLaunchToInterstitial() {
        return isOnLaunchToInterstitial;
    }

    public final boolean isStyleInverse() {
        return this.isStyleInverse;
    }

    public final void setAutoShowBanner(boolean autoShowBanner) {
        this.autoShowBanner = autoShowBanner;
    }

    public final void setAutoShowInterstitial(boolean autoShowInterstitial) {
        this.autoShowInterstitial = autoShowInterstitial;
    }

    public final void setBannerPlaceholder(boolean bannerPlaceholder) {
        this.isBannerPlaceholder = bannerPlaceholder;
    }

    public final void setForceOnCmp(boolean forceOnCmp) {
        this.forceOnCmp = forceOnCmp;
    }

    public final void setLoadMaxOfNative(int loadMaxOfNative) {
        this.loadMaxOfNative = loadMaxOfNative;
    }

    public final void setMaxErrorNum(int maxErrorNum) {
        this.maxErrorNum = maxErrorNum;
    }

    public final void setMergeInterNative(boolean mergeInterNative) {
        this.isMergeInterNative = mergeInterNative;
    }

    public final void setMergeInterstitial(boolean mergeInterstitial) {
        this.isMergeInterstitial = mergeInterstitial;
    }

    public final void setNativePlaceholder(boolean nativePlaceholder) {
        isNativePlaceholder = nativePlaceholder;
    }

    public final void setOffCountry(Set<String> offCountry) {
        // Null throws before assignment, so the previous set is kept.
        Intrinsics.checkNotNullParameter(offCountry, "<set-?>");
        this.offCountry = offCountry;
    }

    public final void setOnBecameForegroundToActivity(boolean isOnBecameForegroundToActivity) {
        this.isOnBecameForegroundToActivity = isOnBecameForegroundToActivity;
    }

    public final void setOnBecameForegroundToInterstitial(boolean onBecameForegroundToInterstitial) {
        isOnBecameForegroundToInterstitial = onBecameForegroundToInterstitial;
    }

    public final void setOnLaunchToInterstitial(boolean onLaunchToInterstitial) {
        this.isOnLaunchToInterstitial = onLaunchToInterstitial;
    }

    public final void setReshowDotAble(boolean reshowDotAble) {
        this.reshowDotAble = reshowDotAble;
    }

    public final void setStyleInverse(boolean isStyleInverse) {
        this.isStyleInverse = isStyleInverse;
    }

    public final void setTierByPlacement(Map<String, Set<Integer>> tierByPlacement) {
        // Keeps the caller's map by reference, so later changes to it show through
        // getTierByPlacement.
        Intrinsics.checkNotNullParameter(tierByPlacement, "<set-?>");
        this.tierByPlacement = tierByPlacement;
    }

    public final void setTierCountry(Set<String> tierCountry) {
        Intrinsics.checkNotNullParameter(tierCountry, "<set-?>");
        this.tierCountry = tierCountry;
    }

    public final void setTierModeHigher(Set<Integer> tierModeHigher) {
        Intrinsics.checkNotNullParameter(tierModeHigher, "<set-?>");
        this.tierModeHigher = tierModeHigher;
    }

    public final void setTierModeLower(Set<Integer> tierModeLower) {
        Intrinsics.checkNotNullParameter(tierModeLower, "<set-?>");
        this.tierModeLower = tierModeLower;
    }

    public final void setTierReferOff(Set<Integer> tierReferOff) {
        Intrinsics.checkNotNullParameter(tierReferOff, "<set-?>");
        this.tierReferOff = tierReferOff;
    }

    public final void setTierReferOn(Set<Integer> tierReferOn) {
        Intrinsics.checkNotNullParameter(tierReferOn, "<set-?>");
        this.tierReferOn = tierReferOn;
    }

    public final void setTigerPloy(String tigerPloy) {
        Intrinsics.checkNotNullParameter(tigerPloy, "<set-?>");
        this.tigerPloy = tigerPloy;
    }

    public final void setTigerRibbon(String tigerRibbon) {
        // Null throws; any non-null text, empty included, is stored.
        Intrinsics.checkNotNullParameter(tigerRibbon, "<set-?>");
        this.tigerRibbon = tigerRibbon;
    }

    public final void setTimeoutBasicSeconds(int timeoutBasicSeconds) {
        // No range check: zero or negative values are stored as given.
        this.timeoutBasicSeconds = timeoutBasicSeconds;
    }
}
