/*
 * Declares an empty abstract base class with no members.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractHolder2 {
}
