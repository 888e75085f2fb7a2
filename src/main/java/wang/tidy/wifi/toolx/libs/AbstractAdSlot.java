/*
 * Declares an empty abstract class with no fields or methods.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractAdSlot {}
