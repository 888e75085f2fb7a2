package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Drawables of the native ad templates (R.drawable).
 */
public final class AdmitDrawables {
    /**
     * Read from the app's R, so the drawable must be among the app's resources.
     */
    public static final int admit_bg_action_corner = R.drawable.admit_bg_action_corner;
}
