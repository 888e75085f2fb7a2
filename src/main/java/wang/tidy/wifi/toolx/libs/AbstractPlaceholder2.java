/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractPlaceholder2 {
}
