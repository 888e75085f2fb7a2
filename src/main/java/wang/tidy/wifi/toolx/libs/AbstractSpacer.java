/*
 * Declares an abstract class with no fields or methods of its own.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractSpacer {
}
