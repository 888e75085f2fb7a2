package wang.tidy.wifi.toolx.libs;

/** The memberless super-interface of ConfigMarker; its users call no member. */
public interface Marker {
}
