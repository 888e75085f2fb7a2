package wang.tidy.wifi.toolx.libs;

import android.app.Application;

/**
 * Keeps the application for code that has no context of its own.
 */
public final class AppContextInstaller {
    /**
     * Null until install runs; code that reads it earlier gets null.
     */
    public static Application application;

    private AppContextInstaller() {
    }

    public static void install(Application app) {
        application = app;
    }
}
