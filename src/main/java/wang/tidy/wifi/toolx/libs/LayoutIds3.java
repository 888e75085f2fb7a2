/*
 * Holds static int layout resource IDs for the consent, cmp and ump screens and dialogs; the
 * private constructor prevents instances.
 */
package wang.tidy.wifi.toolx.libs;

public final class LayoutIds3 {
  public static int activity_cmp_request = 2131558448;
  public static int activity_consent_info = 2131558450;
  public static int activity_ump_request = 2131558462;
  public static int dialog_cmp_tips = 2131558571;
  public static int dialog_consent = 2131558572;

  private LayoutIds3() {
  }
}
