/*
 * Empty abstract base class with no fields, constructors or methods.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseSettings {
}
