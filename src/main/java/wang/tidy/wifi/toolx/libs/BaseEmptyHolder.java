/*
 * Declares an abstract base class with no members or behaviour.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseEmptyHolder {
}
