/*
 * Gathers the app's layout resource ids as static fields, copied from R when the class is first
 * loaded.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Layout resource ids, read from the app's R.
 */
public final class LayoutIds {
  /**
   * These are plain static fields, not constants, so each holds the R value read at class load
   * unless something reassigns it.
   */
  public static int activity_speed_test = R.layout.activity_speed_test;
  public static int activity_wifi_analysis = R.layout.activity_wifi_analysis;
  public static int activity_wifi_info = R.layout.activity_wifi_info;
  public static int dialog_wifi_connect = R.layout.dialog_wifi_connect;
  public static int activity_proxy = R.layout.activity_proxy;
  public static int activity_admit_inter_native_lite = R.layout.activity_admit_inter_native_lite;
  public static int activity_confing = R.layout.activity_confing;
  public static int activity_main_proxy = R.layout.activity_main_proxy;
  public static int activity_protocol_select = R.layout.activity_protocol_select;
  public static int activity_proxy_boots = R.layout.activity_proxy_boots;
  public static int activity_proxy_servers = R.layout.activity_proxy_servers;
  public static int activity_vpn_status = R.layout.activity_vpn_status;

  /**
   * The class only holds static fields, so it is never instantiated.
   */
  private LayoutIds() {
  }
}
