/*
 * Abstract class that declares no members, so it only works as a base type.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractConfigHolder {
}
