/*
 * Interface that declares no methods, so any class can implement it.
 */
package wang.tidy.wifi.toolx.libs;

public interface AdCallback2 {

}
