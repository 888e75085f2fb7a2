package wang.tidy.wifi.toolx.libs;

import android.content.Context;

/**
 * Hands out the key for the bundled config assets. The key is hidden in the app and is not part of
 * the project, so it is empty here; ConfigLoader decodes nothing.
 */
public final class ConfigKeyProvider {
    private ConfigKeyProvider() {
    }

    /**
     * A new instance on each call; the context is not read.
     */
    public static ConfigKeyProvider get(Context context) {
        return new ConfigKeyProvider();
    }

    public String getKey() {
        return "";
    }
}
