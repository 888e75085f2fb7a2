/*
 * Declares an interface with no members of its own; it only extends Marker.
 */
package wang.tidy.wifi.toolx.libs;

public interface ConfigMarker extends Marker {
}
