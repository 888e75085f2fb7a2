/*
 * Exposes the VPN menu resource id as a static field.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Menu ids.
 */
public final class MenuIds {
  public static int vpn_menu = R.menu.vpn_menu;

  private MenuIds() {
  }
}
