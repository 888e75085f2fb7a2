/*
 * Maps string resource names to ID numbers in public static int fields; the constructor is
 * private, so the fields are read without an instance. Most values are literals that rise in the
 * order listed, while six take their values from R.string in the wang.tidy.wifi.linkbox package.
 * The fields are not final, so they are not compile-time constants and can be reassigned at run
 * time.
 */
package wang.tidy.wifi.toolx.libs;

public final class StringIds {
  /**
   * Only resource IDs live here; the text or key that each one names is resolved from the app's
   * resources at run time, for example through Resources.getString.
   */
  public static int admob_application_id = 2131951648;

  public static int app_name = 2131951710;

  public static int app_policy = 2131951712;

  public static int app_summary = 2131951720;

  public static int app_vpn_remark = 2131951722;

  public static int app_vpn_tips = 2131951723;

  public static int app_welcome = 2131951724;

  // The consent screens' texts; no fixed number was given for them, so they take the app's.
  public static int app_terms_detail = wang.tidy.wifi.linkbox.R.string.app_terms_detail;

  /**
   * All six references must exist in that linkbox R class or StringIds does not compile; their
   * numbers follow whatever that class assigns, not the literal sequence here.
   */
  public static int app_policy_detail = wang.tidy.wifi.linkbox.R.string.app_policy_detail;

  public static int app_cpm_request_error = wang.tidy.wifi.linkbox.R.string.app_cpm_request_error;

  public static int app_cpm_error_retry = wang.tidy.wifi.linkbox.R.string.app_cpm_error_retry;

  public static int app_cpm_error_entry = wang.tidy.wifi.linkbox.R.string.app_cpm_error_entry;

  public static int app_cpm_show_error = wang.tidy.wifi.linkbox.R.string.app_cpm_show_error;

  public static int applovin_sdk_key = 2131951757;

  public static int default_web_client_id = 2131951820;

  public static int gcm_defaultSenderId = 2131951841;

  public static int google_api_key = 2131951843;

  public static int google_app_id = 2131951844;

  public static int google_crash_reporting_api_key = 2131951845;

  public static int google_storage_bucket = 2131951846;

  /**
   * The four opt_progress IDs are consecutive, from 2131952007 to 2131952010, in alphabetical
   * order (going, prepare, scanning, success), so offsets from one of them follow no step order.
   */
  public static int opt_progress_going = 2131952007;

  public static int opt_progress_prepare = 2131952008;

  public static int opt_progress_scanning = 2131952009;

  public static int opt_progress_success = 2131952010;

  public static int project_id = 2131952031;

  /**
   * From here the IDs form one unbroken run to title_wifi_info, from 2131952089 to 2131952120.
   */
  public static int text_faq_close_context = 2131952089;

  public static int text_faq_close_title = 2131952090;

  public static int text_faq_how_context = 2131952091;

  public static int text_faq_how_title = 2131952092;

  public static int text_network_not_connect = 2131952093;

  public static int text_vpn_connect_fail = 2131952094;

  public static int text_vpn_connect_off = 2131952095;

  public static int text_vpn_connect_on = 2131952096;

  public static int text_vpn_connecting = 2131952097;

  public static int text_wifi_auth_no_grant = 2131952098;

  public static int text_wifi_close = 2131952099;

  public static int text_wifi_connected = 2131952100;

  public static int text_wifi_empty_data = 2131952101;

  public static int text_wifi_not_connect = 2131952102;

  public static int text_wifi_speed_video = 2131952103;

  public static int title_about_info = 2131952104;

  public static int title_activity_profile = 2131952105;

  public static int title_activity_setting = 2131952106;

  public static int title_activity_vpn = 2131952107;

  public static int title_activity_vpn_connect = 2131952108;

  public static int title_cpu_info = 2131952109;

  public static int title_network_speed = 2131952110;

  public static int title_protocol_select = 2131952111;

  public static int title_setting = 2131952112;

  public static int title_vpn = 2131952113;

  public static int title_vpn_connect_boots = 2131952114;

  public static int title_vpn_connect_report = 2131952115;

  public static int title_vpn_connect_servers = 2131952116;

  public static int title_wifi = 2131952117;

  public static int title_wifi_analysis = 2131952118;

  public static int title_wifi_connect = 2131952119;

  public static int title_wifi_info = 2131952120;

  private StringIds() {
  }
}
