package wang.tidy.wifi.vnba.core;

import android.app.Application;
import android.content.Context;

/**
 * The app's base application: an Application with two hooks for subclasses, one called when the
 * app's set-up is done and one giving the app's version code.
 */
public abstract class BaseApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Subclasses override this to learn that set-up is done; the base does nothing.
     */
    public void onInitialized() {
    }

    /**
     * Subclasses override this; the base always returns 0.
     */
    public int getVersionCode() {
        return 0;
    }
}
