/*
 * Empty abstract type; subclasses inherit nothing from it except the type.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseDispatcher {
}
