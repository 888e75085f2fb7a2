/*
 * Abstract class with no members; subclasses inherit only from Object.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractStub {
}
