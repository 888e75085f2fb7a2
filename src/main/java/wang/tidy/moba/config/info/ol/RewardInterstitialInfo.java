/*
 * Adds nothing to Ctrl; gives reward-interstitial slots their own type.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import wang.tidy.moba.config.info.ctrl.Ctrl;

@Keep
public class RewardInterstitialInfo extends Ctrl {
}
