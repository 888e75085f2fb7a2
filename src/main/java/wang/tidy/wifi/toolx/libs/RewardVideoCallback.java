/*
 * Lets an implementer load, check and show a reward video, with each step reporting its outcome as
 * a boolean.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

public interface RewardVideoCallback {

    boolean onLoadRewardVideo(Activity activity, AdOptions options, AdParameter parameter);

    boolean onHasRewardVideo(AdParameter parameter);

    boolean onShowRewardVideo(Activity activity, AdOptions options, AdParameter parameter);
}
