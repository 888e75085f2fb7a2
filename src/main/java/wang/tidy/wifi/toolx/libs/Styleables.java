/*
 * Re-exports the AdmitAdView styleable array and its attribute indexes under plain static names. A
 * view passes the array when it obtains its styled attributes. Each int is an index into the typed
 * array that results, so an index must be read with this array.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Attributes of the ad card view AdmitAdView (R.styleable).
 */
public final class Styleables {
    /**
     * The same array object as R.styleable.AdmitAdView, not a copy.
     */
    public static final int[] AdmitAdView = R.styleable.AdmitAdView;
    /**
     * Each index comes straight from R, so it matches the array above.
     */
    public static final int AdmitAdView_admit_action_oval = R.styleable.AdmitAdView_admit_action_oval;
    public static final int AdmitAdView_admit_auto_load_if_not_fill = R.styleable.AdmitAdView_admit_auto_load_if_not_fill;
    public static final int AdmitAdView_admit_auto_show = R.styleable.AdmitAdView_admit_auto_show;
    public static final int AdmitAdView_admit_max_show = R.styleable.AdmitAdView_admit_max_show;
    public static final int AdmitAdView_admit_mixable = R.styleable.AdmitAdView_admit_mixable;
    public static final int AdmitAdView_admit_placeholder = R.styleable.AdmitAdView_admit_placeholder;
    public static final int AdmitAdView_admit_placement = R.styleable.AdmitAdView_admit_placement;
    public static final int AdmitAdView_admit_position = R.styleable.AdmitAdView_admit_position;
    public static final int AdmitAdView_admit_reload_seconds = R.styleable.AdmitAdView_admit_reload_seconds;
    public static final int AdmitAdView_admit_reusable = R.styleable.AdmitAdView_admit_reusable;
    public static final int AdmitAdView_admit_template_type = R.styleable.AdmitAdView_admit_template_type;
    public static final int AdmitAdView_admit_type = R.styleable.AdmitAdView_admit_type;
}
