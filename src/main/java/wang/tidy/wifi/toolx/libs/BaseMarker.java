/*
 * Declares an empty abstract base class with no members or behavior.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseMarker {}
