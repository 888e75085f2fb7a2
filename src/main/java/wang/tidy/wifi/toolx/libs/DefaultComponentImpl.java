package wang.tidy.wifi.toolx.libs;

/** The no-argument DefaultComponent that DefaultsHolder holds; its users call no member. */
public final class DefaultComponentImpl implements DefaultComponent {
}
