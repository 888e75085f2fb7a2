/*
 * Ctrl with one extra int setting, a wait limit in seconds, defaulting to 7.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import wang.tidy.moba.config.info.ctrl.Ctrl;

@Keep
public class SplashInfo extends Ctrl {

    private int maxWaitSeconds = 7;

    public final int getMaxWaitSeconds() {
        return maxWaitSeconds;
    }

    /**
     * No range check is made, so zero or negative values are stored as given.
     */
    public final void setMaxWaitSeconds(int maxWaitSeconds) {
        this.maxWaitSeconds = maxWaitSeconds;
    }
}
