/*
 * Holds one ad placement's per-format switches as int bitmasks and turns them into yes/no answers
 * for showing each ad format. The read methods test single bits through the Companion helpers, and
 * the update methods write single bits back with the same helpers, so each reader and the writer
 * for the same mask and bit share mutable state. Most checks pass the placement string and a local
 * bit test to the AdvertConfig singleton, which gives the final answer. The bit test goes either
 * as a boolean or as a Function2 filter.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import wang.tidy.toolx.usecase.ISetupInitializer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AdPlacementConfig {

    // Bit positions inside the flag masks
    public static final int SLOT_NATIVE_BANNER = 5;
    public static final int SLOT_NATIVE = 4;
    public static final int SLOT_INTERSTITIAL = 6;
    public static final int DEFAULT_SLOT = 0;
    public static final int SLOT_LOAD = 1;
    /**
     * Shared, stateless instance through which every bit read and write in this class goes.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Each mask is read bit by bit: bit 0 (DEFAULT_SLOT) is the per-format switch that the filters
     * test, interstitialFlags also carries bits 1, 4, 5 and 6, and nativeBannerFlags also carries
     * bit 1.
     */
    public int nativeBannerFlags;
    public final String placement;
    public int  bannerFlags;
    public int  nativeFlags;
    public int appOpenFlags;
    public int  interstitialFlags;

    /**
     * These start true and are stored apart from the bitmasks, so changing them leaves every
     * canShow result unchanged.
     */
    public boolean nativeEnabled = true;
    public boolean splashEnabled = true;
    public boolean interstitialEnabled = true;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static form that takes the Companion explicitly and defers to testBit; every bit read in
         * this class goes through it.
         */
        public static final boolean isSet(Companion companion, int bitmask, int slot) {
            return companion.testBit(bitmask, slot);
        }

        /**
         * Static form that defers to applyBit; callers must store the returned mask, because the
         * int is passed by value and nothing changes in place.
         */
        public static final int withBit(Companion companion, boolean isOn, int bitmask, int slot) {
            return companion.applyBit(isOn, bitmask, slot);
        }

        public final boolean testBit(int bitmask, int slot) {
            // Masks the single bit at slot; e.g. testBit(33, 5) gives 33 & 32 = 32 > 0, true, and
            // testBit(33, 1) gives 33 & 2 = 0, false.
            return ((bitmask & (1 << slot)) > 0);
        }

        public final int applyBit(boolean isOn, int bitmask, int slot) {
            // Sets or clears one bit and keeps the others; e.g. applyBit(true, 1, 1) gives 1 | 2 =
            // 3, and applyBit(false, 33, 5) gives 33 & ~32 = 1.
            return isOn ? bitmask | (1 << slot) : bitmask & ~(1 << slot);
        }

        public Companion() {
        }
    }

    public AdPlacementConfig(String placement,
                             int interstitialFlags,
                             int nativeBannerFlags,
                             int nativeFlags,
                             int appOpenFlags,
                             int bannerFlags) {

        // Fails at once on a null placement, which every check later passes to AdvertConfig or
        // builds into a key.
        Intrinsics.checkNotNull(placement, "placement");
        this.placement = placement;
        this.interstitialFlags = interstitialFlags;
        this.nativeBannerFlags = nativeBannerFlags;
        this.nativeFlags = nativeFlags;
        this.appOpenFlags = appOpenFlags;
        this.bannerFlags = bannerFlags;
    }

    // Uses the default mask for every argument whose bit is set in defaultsMask
    public AdPlacementConfig(String placement,
                             int interstitialFlags,
                             int nativeBannerFlags,
                             int nativeFlags,
                             int appOpenFlags,
                             int bannerFlags,
                             int defaultsMask,
                             DefaultConstructorMarker marker) {
        // Bit 0 of defaultsMask is never tested, so placement always comes from the caller; e.g.
        // defaultsMask 6 gives interstitialFlags 33 (bits 0 and 5) and nativeBannerFlags 3 (bits 0
        // and 1), and keeps the passed values for the other masks, which would otherwise default
        // to 1 (bit 0 only).
        this(placement,
                (defaultsMask & 2) != 0 ? 33 : interstitialFlags,
                (defaultsMask & 4) != 0 ? 3 : nativeBannerFlags,
                (defaultsMask & 8) != 0 ? 1 : nativeFlags,
                (defaultsMask & 0x10) != 0 ? 1 : appOpenFlags,
                (defaultsMask & 0x20) != 0 ? 1 : bannerFlags);
    }

    public final boolean canShowAppOpen() {
        // Passes bit 5 (SLOT_NATIVE_BANNER) of interstitialFlags, the bit updateInterstitialFlagN
        // writes, to resolveInterOnce, which gives the result.
        return AdvertConfig.companion.getInstance().resolveInterOnce(
                placement,
                Companion.isSet(Companion, interstitialFlags, SLOT_NATIVE_BANNER)
        );
    }

    public final boolean canShowInterstitial() {
        // InterstitialFilter tests bit 0 of interstitialFlags whatever type and placement it is
        // invoked with; resolvePlacementSwitch decides how that test counts.
        return AdvertConfig.companion.getInstance().resolvePlacementSwitch(
                "INTERSTITIAL",
                placement,
                new InterstitialFilter()
        );
    }

    public final boolean canShowInterstitialNow() {
        // Reads bit 1 locally with no AdvertConfig call; updateConnectFlag writes this bit, and
        // while it is set canShowNativeNotInterstitial is false.
        return Companion.isSet(Companion, interstitialFlags, SLOT_LOAD);
    }

    public final boolean canShowNativeAd() {
        // Same pattern as canShowInterstitial, on bit 0 of nativeFlags, the bit updateNativeFlag
        // writes.
        return AdvertConfig.companion.getInstance().resolvePlacementSwitch(
                "NATIVE",
                placement,
                new NativeFilter()
        );
    }

    public final boolean canShowBanner() {
        // Same pattern, on bit 0 of bannerFlags, written by updateBannerFlag and setBannerEnabled.
        return AdvertConfig.companion.getInstance().resolvePlacementSwitch(
                "BANNER",
                placement,
                new BannerFilter()
        );
    }

    public final boolean canShowNativeBannerAd() {
        // Tests bit 0 of nativeBannerFlags, not bit 1, so setEnabled and updateNativeBannerFlag do
        // not change the filter's answer.
        return AdvertConfig.companion.getInstance().resolvePlacementSwitch(
                "NATIVE_BANNER",
                placement,
                new NativeBannerFilter()
        );
    }

    public final boolean canShowRewarded() {
        // Passes bit 6 of interstitialFlags to resolveInterMerge, which gives the result.
        return AdvertConfig.companion.getInstance().resolveInterMerge(
                placement,
                Companion.isSet(Companion, interstitialFlags, SLOT_INTERSTITIAL)
        );
    }

    public final boolean canShowNativeNotInterstitial() {
        // The AppPrefs ad switch is checked first and short-circuits, so bit 4 (written by
        // updateInterstitialFlagM) counts only while ads are enabled; resolveSplashSwitch is
        // called in every case with the combined value.
        boolean allowed = AdvertConfig.companion.getInstance().resolveSplashSwitch(
                placement,
                AppPrefs.from(AppContextInstaller.application).isAdEnabled()
                        && Companion.isSet(Companion, interstitialFlags, SLOT_NATIVE)
        );
        // The bit-1 check runs only when allowed is true; e.g. interstitialFlags 18 (bits 1 and 4)
        // gives false whatever resolveSplashSwitch returns, because 18 & 2 is nonzero.
        return allowed && !canShowInterstitialNow();
    }

    public final boolean canShowNativeBanner() {
        // The key is built from the placement, e.g. "home" gives "native.banner.home"; the lambda
        // reads bit 1 of nativeBannerFlags, written by setEnabled and updateNativeBannerFlag, and
        // resolveSwitch is left to call it.
        return AdvertConfig.companion.getInstance().resolveSwitch(
                "native.banner." + placement,
                () -> Companion.isSet(Companion, nativeBannerFlags, SLOT_LOAD)
        );
    }

    public final boolean canShowAd(String adType, String loc) {
        // Unlike the other checks, the placement comes from the caller, not this object's field,
        // while the bit tests still use this object's masks.
        Intrinsics.checkNotNull(adType, "type");
        Intrinsics.checkNotNull(loc, "placement");
        // TypeFilter picks the mask by the type it is invoked with, so a type it does not know
        // yields true from the filter.
        return AdvertConfig.companion
                .getInstance()
                .resolvePlacementSwitch(
                        adType,
                        loc,
                        new TypeFilter()
                );
    }
    public final boolean getSplashEnabled() { return splashEnabled; }
    public final boolean getInterstitialEnabled() { return interstitialEnabled;}
    public final boolean getNativeEnabled() { return nativeEnabled; }

    public final void setInterstitialEnabled(boolean enabled) { interstitialEnabled = enabled; }
    public final void setSplashEnabled(boolean enabled) { splashEnabled = enabled; }
    public final void setNativeEnabled(boolean enabled) { nativeEnabled = enabled; }
    /** The screen's switch for the app-open ad on a return to the foreground (canShowNativeBanner). */
    public final void setEnabled(boolean enabled) { updateNativeBannerFlag(enabled); }
    /**
     * Writes bit 0 of bannerFlags, the bit read by canShowBanner and by the "BANNER" case of
     * canShowAd.
     */
    public final void setBannerEnabled(boolean enabled) { updateBannerFlag(enabled); }

    /**
     * Each update method replaces one mask with a copy that has one bit set or cleared; the other
     * bits of that mask are kept.
     */
    public final void updateNativeFlag(boolean flag) {
        nativeFlags = Companion.withBit(
                Companion,
                flag,
                nativeFlags,
                DEFAULT_SLOT
        );
    }
    public final void updateBannerFlag(boolean flag) {
        bannerFlags = Companion.withBit(
                Companion,
                flag,
                bannerFlags,
                DEFAULT_SLOT
        );
    }
    /**
     * Bit 0 of appOpenFlags is read only by the "APP_OPEN_AD" case of TypeFilter, so it affects
     * canShowAd and not canShowAppOpen, which reads interstitialFlags.
     */
    public final void updateAppOpenFlag(boolean flag) {
        appOpenFlags = Companion.withBit(
                Companion,
                flag,
                appOpenFlags,
                DEFAULT_SLOT
        );
    }
    /**
     * Writes bit 1, the bit canShowNativeBanner reads, and leaves bit 0 used by
     * canShowNativeBannerAd unchanged.
     */
    public final void updateNativeBannerFlag(boolean flag) {
        nativeBannerFlags = Companion.withBit(
                Companion,
                flag,
                nativeBannerFlags,
                SLOT_LOAD
        );
    }
    /**
     * Bit 0 is read by canShowInterstitial and by the "INTERSTITIAL" case of canShowAd.
     */
    public final void updateInterstitialFlag(boolean flag) {
        interstitialFlags = Companion.withBit(
                Companion,
                flag,
                interstitialFlags,
                DEFAULT_SLOT
        );
    }
    /**
     * Bit 4 is read by canShowNativeNotInterstitial.
     */
    public final void updateInterstitialFlagM(boolean flag) {
        interstitialFlags = Companion.withBit(
                Companion,
                flag,
                interstitialFlags,
                SLOT_NATIVE
        );
    }
    /**
     * Bit 5 is read by canShowAppOpen.
     */
    public final void updateInterstitialFlagN(boolean flag) {
        interstitialFlags = Companion.withBit(
                Companion,
                flag,
                interstitialFlags,
                SLOT_NATIVE_BANNER
        );
    }

    // --- added for the VPN screens ---

    /**
     * Writes bit 1, the bit read by canShowInterstitialNow: the report pages reached after a
     * connect show the loaded interstitial on resume.
     */
    public final void updateConnectFlag(boolean flag) {
        interstitialFlags = Companion.withBit(
                Companion,
                flag,
                interstitialFlags,
                SLOT_LOAD
        );
    }

    /**
     * Filter for canShowAd: maps the ad type string to the matching mask of the enclosing config
     * and tests bit 0 of it.
     */
    private final class TypeFilter
            extends Lambda
            implements Function2 {

        TypeFilter() {
            super(2);
        }

        @Override
        public Object invoke(Object adType, Object loc) {
            // Generic Function2 entry; both arguments are cast to String, so a non-String argument
            // throws ClassCastException.
            return invoke((String) adType, (String) loc);
        }

        public final Boolean invoke(String adType, String loc) {
            Intrinsics.checkNotNull(adType, "adType");
            // The second argument must be non-null, yet its value plays no part in the answer.
            Intrinsics.checkNotNull(loc, "<anonymous parameter 1>");
            switch (adType) {
                case "INTERSTITIAL":
                    return Companion.isSet(Companion,  getInterstitialFlags(AdPlacementConfig.this), getDefaultSlot());
                case "NATIVE":
                    return Companion.isSet(Companion, getNativeFlags(AdPlacementConfig.this),  getDefaultSlot());
                case "BANNER":
                    return Companion.isSet(Companion, getBannerFlags(AdPlacementConfig.this),  getDefaultSlot());
                case "NATIVE_BANNER":
                    return Companion.isSet(Companion, getNativeBannerFlags(AdPlacementConfig.this), getDefaultSlot());
                case "APP_OPEN_AD":
                    return Companion.isSet(Companion, getAppOpenFlags(AdPlacementConfig.this), getDefaultSlot());
                // Types with no case, such as "REWARDED", are gated by no mask here.
                default:
                    return true;
            }
        }
    }

    /**
     * Ignores both arguments and reads bit 0 of interstitialFlags when invoked, not when created.
     */
    private final class InterstitialFilter
            extends Lambda
            implements Function2 {

        InterstitialFilter() {
            super(2);
        }

        @Override
        public Object invoke(Object adType, Object loc) {
            return invoke((String) adType, (String) loc);
        }

        public final Boolean invoke(String adType, String loc) {
            Intrinsics.checkNotNull(adType, "<anonymous parameter 0>");
            Intrinsics.checkNotNull(loc, "<anonymous parameter 1>");
            return Companion.isSet(Companion, getInterstitialFlags(AdPlacementConfig.this), getDefaultSlot());
        }
    }

    /**
     * Ignores both arguments and reads bit 0 of nativeFlags when invoked.
     */
    private final class NativeFilter
            extends Lambda
            implements Function2 {

        NativeFilter() {
            super(2);
        }

        @Override
        public Object invoke(Object adType, Object loc) {
            return invoke((String) adType, (String) loc);
        }

        public final Boolean invoke(String adType, String loc) {
            Intrinsics.checkNotNull(adType, "<anonymous parameter 0>");
            Intrinsics.checkNotNull(loc, "<anonymous parameter 1>");
            return Companion.isSet(Companion, getNativeFlags(AdPlacementConfig.this), getDefaultSlot());

        }

    }

    /**
     * Ignores both arguments and reads bit 0 of bannerFlags when invoked.
     */
    private final class BannerFilter
            extends Lambda
            implements Function2 {

        BannerFilter() {
            super(2);
        }

        @Override
        public Object invoke(Object adType, Object loc) {
            return invoke((String) adType, (String) loc);
        }

        public final Boolean invoke(String adType, String loc) {
            Intrinsics.checkNotNull(adType, "<anonymous parameter 0>");
            Intrinsics.checkNotNull(loc, "<anonymous parameter 1>");
            return Companion.isSet(Companion, getBannerFlags(AdPlacementConfig.this), getDefaultSlot());
        }

    }

    /**
     * Ignores both arguments and reads bit 0 of nativeBannerFlags, while canShowNativeBanner and
     * updateNativeBannerFlag use bit 1 of the same mask.
     */
    private final class NativeBannerFilter
            extends Lambda
            implements Function2 {

        NativeBannerFilter() {
            super(2);
        }

        @Override
        public Object invoke(Object adType, Object loc) {
            return invoke((String) adType, (String) loc);
        }

        public final Boolean invoke(String adType, String loc) {
            Intrinsics.checkNotNull(adType, "<anonymous parameter 0>");
            Intrinsics.checkNotNull(loc, "<anonymous parameter 1>");
            return Companion.isSet(Companion, getNativeBannerFlags(AdPlacementConfig.this), getDefaultSlot());

        }
    }


    /**
     * Static reads the inner filters use; each takes the config explicitly and returns the field's
     * current value.
     */
    public static final int getInterstitialFlags(AdPlacementConfig config) { return config.interstitialFlags; }
    public static final int getNativeFlags(AdPlacementConfig config) { return config.nativeFlags; }
    public static final int getBannerFlags(AdPlacementConfig config) { return config.bannerFlags; }
    public static final int getNativeBannerFlags(AdPlacementConfig config) { return config.nativeBannerFlags; }
    public static final int getAppOpenFlags(AdPlacementConfig config) { return config.appOpenFlags; }
    public static final int getDefaultSlot() { return DEFAULT_SLOT; }
}
