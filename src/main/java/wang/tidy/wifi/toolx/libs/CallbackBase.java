package wang.tidy.wifi.toolx.libs;

/** The memberless super-interface of ExtendedListener; its users call no member. */
public interface CallbackBase {
}
