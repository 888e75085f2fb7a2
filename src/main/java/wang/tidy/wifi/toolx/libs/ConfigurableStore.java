/*
 * Interface extending BaseStore without adding any methods of its own.
 */
package wang.tidy.wifi.toolx.libs;

public interface ConfigurableStore extends BaseStore {
}
