package wang.tidy.wifi.toolx.libs;

/**
 * The appLovin (MAX) network's config, the twin of AdMobHandler for adMob.
 */
public final class MaxConfig extends PlatformConfig {
    public final String handlerClassName;

    public MaxConfig() {
        super("appLovin");
        // The handler is named by a string, so renaming that class is not caught at compile time.
        handlerClassName = "wang.tidy.moba.max.AppLovinHandler";
    }

    @Override
    public String getHandlerClassName() {
        return handlerClassName;
    }
}
