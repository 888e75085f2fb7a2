package wang.tidy.wifi.toolx.libs;

/** The memberless super-interface of ListenerContract; its users call no member. */
public interface BaseContract {
}
