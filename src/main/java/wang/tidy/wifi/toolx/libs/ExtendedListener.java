/*
 * Interface adding no members to CallbackBase; implementers keep its contract unchanged.
 */
package wang.tidy.wifi.toolx.libs;

public interface ExtendedListener extends CallbackBase {
}
