package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Array resource ids, read from the app's R.
 */
public final class ArrayRes {
  /**
   * Copied from R when the class loads.
   */
  public static int wifi_items = R.array.wifi_items;

  public static int connect_items = R.array.connect_items;

  private ArrayRes() {
  }
}
