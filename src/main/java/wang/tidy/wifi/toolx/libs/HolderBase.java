/*
 * Declares an abstract class whose only member is an empty public constructor.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class HolderBase {
    public HolderBase() {
    }
}
