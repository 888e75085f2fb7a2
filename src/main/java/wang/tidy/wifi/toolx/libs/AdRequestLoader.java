/*
 * Final subclass of BaseAdController that passes its three arguments to the superclass and then
 * checks each of them with Intrinsics, which throws on null.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public final class AdRequestLoader extends BaseAdController {
  public AdRequestLoader(AdOptions adOptions, AdParameter parameter, AdCallback adListener) {
    super(adOptions, parameter, adListener);
    Intrinsics.checkNotNullParameter(adOptions, "adOptions");
    Intrinsics.checkNotNullParameter(parameter, "parameter");
    Intrinsics.checkNotNullParameter(adListener, "adListener");
  }
}
