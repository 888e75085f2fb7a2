/*
 * Abstract class with no members and no behavior of its own.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class OpaqueBase {
}
