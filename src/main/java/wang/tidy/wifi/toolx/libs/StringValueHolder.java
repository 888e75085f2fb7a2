/*
 * Holds a mutable string that starts empty and rejects null, plus a type code that each subclass
 * supplies.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringValueHolder {

  public String value = "";

  public abstract int getType();

  public String getValue() {
    return this.value;
  }

  public void setValue(String newValue) {
    Intrinsics.checkNotNullParameter(newValue, "<set-?>");
    this.value = newValue;
  }
}
