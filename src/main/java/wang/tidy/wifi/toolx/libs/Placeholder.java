package wang.tidy.wifi.toolx.libs;

/** The type PlaceholderProvider.provide returns (always null); its users call no member. */
public abstract class Placeholder {
}
