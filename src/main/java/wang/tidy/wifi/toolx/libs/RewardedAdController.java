/*
 * Tracks whether a rewarded ad granted its reward and reports that flag when the ad is torn down.
 * The constructor builds a listener that sets the rewarded flag through markRewarded. Later,
 * destroy moves the state to DESTROYED and passes the flag to the callback's onClose.
 */
package wang.tidy.wifi.toolx.libs;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdController extends BaseAdController {
    public final OnUserEarnedRewardListener rewardListener;
    public boolean rewarded;

    public RewardedAdController(AdOptions adOptions, AdParameter adParameter, AdCallback adCallback) {
        super(adOptions, adParameter, adCallback);
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");
        Intrinsics.checkNotNullParameter(adParameter, "parameter");
        Intrinsics.checkNotNullParameter(adCallback, "adListener");
        final RewardedAdController rewardedAdController = this;
        // The listener captures this controller; if it is never invoked, rewarded stays false and
        // onClose later receives false.
        rewardListener = (item) -> markRewarded(rewardedAdController, item);
    }

    public static final void markRewarded(RewardedAdController rewardedAdController, RewardItem item) {
        Intrinsics.checkNotNullParameter(rewardedAdController, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        rewardedAdController.rewarded = true;
    }

    public final OnUserEarnedRewardListener getRewardListener() {
        return this.rewardListener;
    }

    public final boolean getRewarded() {
        return this.rewarded;
    }

    @Override
    public void destroy() {
        this.setState(LifecycleState.DESTROYED);
        // When the callback reference yields null, destroy still sets DESTROYED but sends no close
        // event.
        AdCallback it = (AdCallback) this.getCallbackRef().get();
        if (it != null) {
            it.onClose(this.getAdOptions(), this.getParameter(), this.getRewarded());
        }
    }
}
