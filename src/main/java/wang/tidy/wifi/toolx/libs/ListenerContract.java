/*
 * Marker interface that extends BaseContract and adds no members.
 */
package wang.tidy.wifi.toolx.libs;

public interface ListenerContract extends BaseContract {
}
