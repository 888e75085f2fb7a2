package wang.tidy.wifi.toolx.libs;

/**
 * REWARDED_INTERSTITIAL settings: the shared ones only.
 */
public final class RewardInterstitialCtrl extends PlacementConfig {
    public RewardInterstitialCtrl(String group) {
        // This string must match the REWARDED_INTERSTITIAL case in PlatformConfig.ctrlOf.
        super(group, "REWARDED_INTERSTITIAL");
    }
}
