package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Screen and device helpers of the ad views.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The SIM's country, else the network's, else the locale's, upper case.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service, both lookups are skipped and the locale is used.
        String code = manager == null ? null : manager.getSimCountryIso();
        if (code == null || code.isEmpty()) {
            code = manager == null ? null : manager.getNetworkCountryIso();
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        // The locale's country can be empty, so the result may be an empty string, but it is never
        // null.
        return code.toUpperCase(Locale.US);
    }
}
