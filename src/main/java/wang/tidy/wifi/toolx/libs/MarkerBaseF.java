/*
 * Empty abstract class with no members; it serves only as a type.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class MarkerBaseF {
}
