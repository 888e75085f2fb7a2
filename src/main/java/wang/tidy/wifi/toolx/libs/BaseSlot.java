/*
 * Empty abstract class that declares no fields or methods.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseSlot {
}
