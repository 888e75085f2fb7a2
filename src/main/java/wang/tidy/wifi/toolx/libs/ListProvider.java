package wang.tidy.wifi.toolx.libs;

/** The memberless interface EmptyListProvider implements; its users call no member. */
public interface ListProvider {
}
