/*
 * Abstract class whose single static method, noOp, takes no arguments and does nothing.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class Placeholders {
  public static void noOp() {
  }
}
