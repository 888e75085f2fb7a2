package wang.tidy.wifi.toolx.libs;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reads the app's bundled config assets (the server list "ncfg", the city list "ccfg"). Those
 * assets are encrypted and are not part of the project; no decoder is written here. An absent
 * asset gives an empty JSON list, so the server table stays empty until servers are put in
 * through ServerDao.
 * An instance reads the ad config from a Remote Config defaults XML resource, with no remote fetch.
 */
public final class ConfigLoader extends AdvertRemoteConfig {
    public ConfigLoader(Context appContext, int sourceId) {
        super(appContext, sourceId);
    }

    /** The defaults are read from the XML: init succeeds, then a load that activated nothing new. */
    public void fetch(Function1 onInitSuccessCallback, Function2 onLoadCallback) {
        setCallbacks(onInitSuccessCallback, onLoadCallback);
        // Init is reported as a success at once, before any load.
        getOnInitSuccessCallback().invoke(true);
        scheduleLoad();
    }

    @Override
    public void remoteLoad() {
        // Succeeded, with nothing new activated.
        getOnLoadCallback().invoke(true, false);
    }

    /**
     * Always gives "[]", whether the asset exists or not.
     */
    public static String load(Context context, String name, String key) {
        // Opened only to test that it exists; the stream is closed on leaving.
        try (InputStream ignored = context.getAssets().open(name)) {
            // The encrypted content is not decoded: with no decoder the list stays empty.
            return "[]";
        } catch (IOException absent) {
            return "[]";
        }
    }
}
