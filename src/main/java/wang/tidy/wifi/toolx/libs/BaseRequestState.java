/*
 * Abstract type with no members, usable only as a common supertype.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseRequestState {
}
