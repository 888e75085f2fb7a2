/*
 * Holds a static provide method that returns null instead of a Placeholder.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class PlaceholderProvider {

    public static final Placeholder provide() {
        return null;
    }
}
