package wang.tidy.wifi.toolx.libs;

/**
 * The ad network groups the app turns on in the ad SDK.
 */
public final class AdGroups {
    /**
     * One name per network, spelled as the ad SDK's groups are.
     */
    public static final String[] activeGroups = {"adMob", "appLovin"};

    private AdGroups() {
    }
}
