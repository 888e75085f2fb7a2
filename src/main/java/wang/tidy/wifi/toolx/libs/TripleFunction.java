/*
 * Declares a Kotlin Function that takes three untyped arguments and returns an Object.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Function;

public interface TripleFunction extends Function {
  Object invoke(Object p1, Object p2, Object p3);
}
