/*
 * Declares another empty abstract base class with no fields or methods.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class EmptyBase22 {
}
