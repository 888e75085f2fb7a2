package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Array ids of the optimisation rows.
 */
public final class ArrayRes {
  public static int connect_items = R.array.connect_items;

  private ArrayRes() {
  }
}
