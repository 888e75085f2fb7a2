/*
 * Holds two static int array resource IDs; the private constructor prevents instances.
 */
package wang.tidy.wifi.toolx.libs;

public final class ArrayIds {
  public static int proxy_gms_apps = 2130903044;
  public static int proxy_white_apps = 2130903045;

  private ArrayIds() {
  }
}
