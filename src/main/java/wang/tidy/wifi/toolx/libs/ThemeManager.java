package wang.tidy.wifi.toolx.libs;

import android.content.Context;

import wang.tidy.wifi.linkbox.R;

/**
 * The app's themes: the style for a theme mode and color (the app has one theme).
 */
public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();
    public static Context appContext;

    private ThemeManager() {
    }

    public static void init(Context context) {
        appContext = context;
    }

    /**
     * Both arguments are ignored; every mode and colour returns the one app theme.
     */
    public static int getThemeStyle(boolean nightMode, String themeColor) {
        return R.style.Theme_Linkbox;
    }
}
