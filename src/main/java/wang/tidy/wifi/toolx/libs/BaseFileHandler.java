/*
 * Empty abstract base type that defines no methods for subclasses.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseFileHandler {
}
