/*
 * Empty abstract base class; it declares no fields or methods for subclasses.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractBase {
}
