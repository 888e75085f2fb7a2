package wang.tidy.wifi.toolx.libs;

/**
 * The ad events that AdEventTracker counts and reports.
 */
public enum AdEvent {
    E_AD_LOAD,
    E_AD_LOAD_SUCCESS,
    E_AD_LOAD_FAIL,
    E_AD_SHOW,
    E_AD_SHOW_REUSABLE,
    E_AD_SHOW_FAIL,
    E_AD_CLICK,
    E_AD_CLOSE
}
