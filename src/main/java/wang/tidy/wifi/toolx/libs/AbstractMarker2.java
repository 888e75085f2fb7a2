/*
 * Abstract class with no members; it adds nothing beyond what Object provides.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractMarker2 {
}
