package wang.tidy.wifi.toolx.libs;

/** The memberless super-interface of ConfigurableStore; its users call no member. */
public interface BaseStore {
}
