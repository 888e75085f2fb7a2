package wang.tidy.wifi.toolx.libs;

/** The memberless interface BaseComponent implements; its users call no member. */
public interface Component {
}
