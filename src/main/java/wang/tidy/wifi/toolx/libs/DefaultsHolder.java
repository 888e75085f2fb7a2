/*
 * Holds one shared DefaultComponentImpl, created at class initialization, as DEFAULT_IMPL.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class DefaultsHolder {
    public static final DefaultComponent DEFAULT_IMPL = new DefaultComponentImpl();
}
