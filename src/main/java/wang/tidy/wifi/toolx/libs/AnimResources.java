/*
 * Exposes the rating bars' animation ids as static ints copied from R.anim; the private
 * constructor blocks instances.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Animation ids of the rating bars.
 */
public final class AnimResources {
  public static int rotation = R.anim.rotation;

  public static int scale_up = R.anim.scale_up;

  public static int scale_down = R.anim.scale_down;

  private AnimResources() {
  }
}
