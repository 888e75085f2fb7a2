package wang.tidy.wifi.toolx.libs;

/**
 * String resource ids of the Wi-Fi list, as StringIds holds them.
 */
public final class AppStrings {
  /**
   * Copied from StringIds when the class loads.
   */
  public static int text_wifi_auth_no_grant = StringIds.text_wifi_auth_no_grant;
  public static int text_wifi_empty_data = StringIds.text_wifi_empty_data;

  private AppStrings() {
  }
}
