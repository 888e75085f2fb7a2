/*
 * Gives the ad framework's view ids as named int constants, each copied from the app's R.id, so
 * the framework reads them from one class instead of from R directly.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * View ids of the ad framework (R.id).
 */
public final class AdmitIds {
    public static final int admit_ad_app_icon = R.id.admit_ad_app_icon;
    public static final int admit_ad_attribution = R.id.admit_ad_attribution;
    public static final int admit_ad_body = R.id.admit_ad_body;
    public static final int admit_ad_call_to_action = R.id.admit_ad_call_to_action;
    public static final int admit_ad_container = R.id.admit_ad_container;
    public static final int admit_ad_header_container = R.id.admit_ad_header_container;
    public static final int admit_ad_headline = R.id.admit_ad_headline;
    public static final int admit_ad_media = R.id.admit_ad_media;
    public static final int admit_ad_options_view = R.id.admit_ad_options_view;
    public static final int admit_ad_view = R.id.admit_ad_view;
    public static final int admit_native_banner_view = R.id.admit_native_banner_view;
    public static final int admit_native_view = R.id.admit_native_view;
    /**
     * closeBtn is the only id here without the admit_ prefix, and BoostDialog looks up the same
     * R.id.closeBtn for its close button, so renaming it in a layout affects both.
     */
    public static final int closeBtn = R.id.closeBtn;
}
