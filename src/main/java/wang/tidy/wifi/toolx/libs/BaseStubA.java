/*
 * Empty abstract class with no members or behaviour of its own.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseStubA {
}
