/*
 * Holds three XML resource ID numbers as non-final static ints; it cannot be instantiated.
 */
package wang.tidy.wifi.toolx.libs;

public final class XmlResourceIds {
  public static int backup_rules = 2132148224;

  public static int data_extraction_rules = 2132148225;

  public static int remote_config_release = 2132148227;

  private XmlResourceIds() {
  }
}
