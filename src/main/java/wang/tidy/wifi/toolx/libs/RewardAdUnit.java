package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function1;

/**
 * A MAX rewarded ad: the reward loader under the name AppLovinHandler gives it; its reward
 * callback is the loader's flag callback, reported on close.
 */
public final class RewardAdUnit extends RewardAdLoader {
    public RewardAdUnit(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }

    public Function1 getRewardCallback() {
        // Returns the loader's own callback object, not a wrapper.
        return getCallback();
    }
}
