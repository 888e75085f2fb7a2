/*
 * Exposes the consent request layout's view ids as plain constants. Each value equals its R.id
 * field, so code that reads ViewIds and code that reads R resolve the same views.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * View ids of the consent request layout (R.id under the name its binding reads).
 */
public final class ViewIds {
    public static final int consent = R.id.consent;
    public static final int consent_icon = R.id.consent_icon;
    public static final int consentLoadingText = R.id.consentLoadingText;
    public static final int consentSummary = R.id.consentSummary;
    public static final int consentTips = R.id.consentTips;
    public static final int entryBtn = R.id.entryBtn;
    public static final int entryLayout = R.id.entryLayout;
    public static final int privacyProgress = R.id.privacyProgress;
    public static final int privacy_toolbar = R.id.privacy_toolbar;
    public static final int requestLayout = R.id.requestLayout;

    /**
     * Private constructor: only the static ids are used, and no instance is made.
     */
    private ViewIds() {
    }
}
