/*
 * Abstract class declaring no members, so it adds no state.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class EmptyBaseB {
}
