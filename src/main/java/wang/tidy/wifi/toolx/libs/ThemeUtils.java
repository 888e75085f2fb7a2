package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.util.TypedValue;

/** Reads the current theme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour the theme gives the attribute (e.g. colorPrimary). */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // When the theme lacks the attribute, data stays 0, which reads as transparent.
        return value.data;
    }
}
