/*
 * Abstract class with an empty body and no declared members.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseSentinel {}
