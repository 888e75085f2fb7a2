/*
 * Adds nothing to Ctrl; gives reward-video slots their own type.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import wang.tidy.moba.config.info.ctrl.Ctrl;

@Keep
public class RewardVideoInfo extends Ctrl {
}
