/*
 * Empty abstract class with no fields or methods, so it adds no behavior.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class AbstractMarkerTwo {
}
