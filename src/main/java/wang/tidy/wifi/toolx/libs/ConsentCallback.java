/*
 * Declares an empty interface with no methods to implement.
 */
package wang.tidy.wifi.toolx.libs;

public interface ConsentCallback {
}
