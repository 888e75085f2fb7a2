package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Layout resource ids, read from the app's R.
 */
public final class LayoutIds {
  public static int activity_speed_test = R.layout.activity_speed_test;
  public static int activity_wifi_analysis = R.layout.activity_wifi_analysis;
  public static int activity_wifi_info = R.layout.activity_wifi_info;
  public static int dialog_wifi_connect = R.layout.dialog_wifi_connect;

  private LayoutIds() {
  }
}
