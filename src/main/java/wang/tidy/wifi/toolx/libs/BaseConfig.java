/*
 * Abstract base type with no members, fields or methods of its own.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseConfig {
}
