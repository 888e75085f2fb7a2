package wang.tidy.wifi.toolx.libs;

/**
 * REWARDED settings: the shared ones only.
 */
public final class RewardVideoCtrl extends PlacementConfig {
    public RewardVideoCtrl(String group) {
        // This string must match the REWARDED case in PlatformConfig.ctrlOf.
        super(group, "REWARDED");
    }
}
