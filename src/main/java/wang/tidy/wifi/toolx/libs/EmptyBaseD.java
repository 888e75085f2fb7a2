/*
 * Abstract class without members; extending it adds no behaviour.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class EmptyBaseD {
}
