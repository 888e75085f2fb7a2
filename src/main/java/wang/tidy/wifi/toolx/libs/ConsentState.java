package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The consent state a consent form leaves in the app's default preferences under the IAB TCF
 * keys: whether GDPR applies (-1 not known yet) and the purposes consented to.
 */
public final class ConsentState {
    public static final ConsentState INSTANCE = new ConsentState();
    public SharedPreferences prefs;

    private ConsentState() {
    }

    public void init(Context context) {
        // Application context, so no screen is held by this singleton.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public int getGdprApplies() {
        // Before init, -1 as if not known.
        return this.prefs == null ? -1 : this.prefs.getInt("IABTCF_gdprApplies", -1);
    }

    public boolean isGdpr() {
        return getGdprApplies() == 1;
    }

    private boolean hasPurposes(int... purposes) {
        // Before init, the empty string, so every purpose counts as refused.
        String consents = this.prefs == null ? "" : this.prefs.getString("IABTCF_PurposeConsents", "");
        for (int purpose : purposes) {
            // Purpose n is the nth character; e.g. "1011" has 1, 3 and 4 but not 2, and a string
            // shorter than n refuses n.
            if (consents.length() < purpose || consents.charAt(purpose - 1) != '1') {
                return false;
            }
        }
        return true;
    }

    /**
     * Ads need purpose 1 (store and access information on a device).
     */
    public boolean canShowAds() {
        return hasPurposes(1);
    }

    /**
     * Personalized ads also need purposes 3 and 4 (personalized ad profile and selection).
     */
    public boolean canShowPersonalizedAds() {
        return hasPurposes(1, 3, 4);
    }
}
