/*
 * Passes "adMob" to PlatformConfig and returns a fixed handler class name, kept in a public field,
 * from getHandlerClassName.
 */
package wang.tidy.wifi.toolx.libs;

public final class AdMobHandler extends PlatformConfig {
    public final String handlerClassName;

    public AdMobHandler() {
        super("adMob");
        handlerClassName = "wang.tidy.moba.gp.GoogleHandler";
    }

    @Override
    public String getHandlerClassName() {
        return handlerClassName;
    }
}
