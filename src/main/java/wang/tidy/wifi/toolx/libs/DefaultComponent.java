package wang.tidy.wifi.toolx.libs;

/** The type of DefaultsHolder.DEFAULT_IMPL; its users call no member. */
public interface DefaultComponent {
}
