/*
 * Empty abstract base type that declares no members or behavior.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseCache {
}
