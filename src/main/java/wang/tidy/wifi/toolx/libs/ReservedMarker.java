/*
 * Empty abstract class that declares no members.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class ReservedMarker {
}
