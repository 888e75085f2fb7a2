package wang.tidy.wifi.toolx.libs;

import android.content.Context;

/**
 * The device's region code (country of the configured locale).
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getRegionCode(Context context) {
        // Only the first locale is used, and its country may be empty.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
