package wang.tidy.wifi.toolx.libs;

/**
 * Abstract base with no members; it exists only as a type.
 */
public abstract class EmptyBase {
}
