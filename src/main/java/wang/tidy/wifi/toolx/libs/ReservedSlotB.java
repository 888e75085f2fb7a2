/*
 * Empty abstract class without members; it cannot be instantiated directly.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class ReservedSlotB {}
