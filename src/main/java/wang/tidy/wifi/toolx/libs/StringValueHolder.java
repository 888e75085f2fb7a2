package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringValueHolder {

  /**
   * Starts empty, and setValue rejects null, so it is never null.
   */
  public String value = "";

  public abstract int getType();

  public String getValue() {
    return this.value;
  }

  public void setValue(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.value = str;
  }
}
