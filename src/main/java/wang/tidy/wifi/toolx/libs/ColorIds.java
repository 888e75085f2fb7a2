package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Color ids of the report screens' status texts.
 */
public final class ColorIds {
  /**
   * Resource ids, not color values.
   */
  public static int colorNegative = R.color.colorNegative;

  public static int colorMedium = R.color.colorMedium;

  public static int colorPositive = R.color.colorPositive;

  private ColorIds() {
  }
}
