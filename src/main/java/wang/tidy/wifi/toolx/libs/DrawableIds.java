/*
 * Lists drawable resource identifiers as static int fields, grouped by name prefix: backgrounds,
 * connection states, main-screen status icons, power toggles and rounded icons. Code refers to
 * these fields by name instead of by literal numbers. Because the fields are not final, any
 * assignment at runtime changes what later lookups get, and the private constructor keeps the
 * class from being instantiated.
 */
package wang.tidy.wifi.toolx.libs;

public final class DrawableIds {
  /**
   * Background drawables for screens, buttons, progress bars, dialogs and the VPN on and off
   * states.
   */
  public static int ic_background_app = 2131231045;
  public static int ic_background_app_2 = 2131231046;
  public static int ic_background_app_black = 2131231047;
  public static int ic_background_app_dark = 2131231048;
  public static int ic_background_app_light = 2131231049;
  public static int ic_background_config_progressbar = 2131231050;
  public static int ic_background_content = 2131231051;
  public static int ic_background_dialog = 2131231052;
  public static int ic_background_info_btn = 2131231053;
  public static int ic_background_main_hot_subtitle = 2131231054;
  public static int ic_background_main_location_subtitle = 2131231055;
  public static int ic_background_proxy = 2131231056;
  public static int ic_background_report_country = 2131231057;
  public static int ic_background_report_country_fail = 2131231058;
  public static int ic_background_server = 2131231059;
  public static int ic_background_speed = 2131231060;
  public static int ic_background_speed_btn = 2131231061;
  public static int ic_background_speed_progressbar = 2131231062;
  public static int ic_background_speed_v2_btn = 2131231063;
  public static int ic_background_test_btn = 2131231064;
  public static int ic_background_vpn = 2131231065;
  public static int ic_background_vpn_btn = 2131231066;
  public static int ic_background_vpn_off = 2131231067;
  public static int ic_background_vpn_on = 2131231068;
  /**
   * Icons for connection results, policy, report, wifi, and connection type on and off.
   */
  public static int ic_connect_fail = 2131231080;
  public static int ic_connect_policy = 2131231081;
  public static int ic_connect_report = 2131231082;
  public static int ic_connect_success = 2131231083;
  public static int ic_connect_type_off = 2131231084;
  public static int ic_connect_type_on = 2131231085;
  public static int ic_connect_wifi = 2131231086;
  public static int ic_finger = 2131231087;
  public static int ic_fly_rocket = 2131231088;
  public static int ic_home_divider = 2131231089;
  public static int ic_line_dash = 2131231092;
  public static int ic_main_cpu = 2131231096;
  public static int ic_main_status_off = 2131231097;
  /**
   * Main-screen status icons; on and on_v2 are separate resources with distinct IDs.
   */
  public static int ic_main_status_on = 2131231098;
  public static int ic_main_status_on_v2 = 2131231099;
  public static int ic_main_status_test = 2131231100;
  public static int ic_main_status_wait = 2131231101;
  public static int ic_menu_setting = 2131231105;
  /**
   * Power toggle icons paired by off and on state.
   */
  public static int ic_power_off = 2131231111;
  public static int ic_power_on = 2131231112;
  public static int ic_progress_loading = 2131231113;
  public static int ic_protocal = 2131231114;
  public static int ic_proxy_divider = 2131231115;
  /**
   * Rounded icon set, including a visibility on and off pair used by name.
   */
  public static int ic_round_arrow_down = 2131231117;
  public static int ic_round_chevron_right = 2131231118;
  public static int ic_round_close_btn = 2131231120;
  public static int ic_round_fiber = 2131231121;
  public static int ic_round_lock = 2131231122;
  public static int ic_round_menu_proxy = 2131231123;
  public static int ic_round_tips = 2131231124;
  public static int ic_round_visibility = 2131231125;
  public static int ic_round_visibility_off = 2131231126;
  public static int ic_round_wifi = 2131231127;
  public static int ic_speed_test = 2131231129;
  public static int ic_tips = 2131231130;
  public static int ic_vpn_btn_background = 2131231131;
  public static int ic_wifi_vpn = 2131231132;

  /**
   * Private so the class serves only as a holder of static IDs.
   */
  private DrawableIds() {
  }
}
