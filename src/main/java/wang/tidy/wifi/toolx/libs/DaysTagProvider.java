package wang.tidy.wifi.toolx.libs;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * The app's own state kept across runs (ConsentGate hands it out for a context): the first-open
 * day, the install channel and referrer, the remote settings that follow the referrer (theme,
 * back and connect controls, upgrade version), the consent gate and the user's choices.
 */
public final class DaysTagProvider {
    public static final Companion Companion = new Companion();
    public static DaysTagProvider instance;
    public final PreferenceStore store;
    /**
     * Gives the theme style for (night mode, color); set by the application.
     */
    public Function2 themeStyleResolver;

    public DaysTagProvider(Context context) {
        // Application context; the first caller's context makes the instance and later ones are
        // ignored.
        this.store = PreferenceStore.Companion.createWithSpace(context.getApplicationContext(), "days_tag");
    }

    public static DaysTagProvider getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        /**
         * Synchronized so two first calls make one instance.
         */
        public synchronized DaysTagProvider getInstance(Context context) {
            if (instance == null) {
                instance = new DaysTagProvider(context);
            }
            return instance;
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return (Boolean) this.store.get(key, defaultValue);
    }

    private String getString(String key) {
        return (String) this.store.get(key, "");
    }

    /**
     * Keeps the day of the first open, which isWithinDays counts from.
     */
    public void prepare() {
        // 0 means never set, so only the first call writes.
        if (((Number) this.store.get("first_open_at", 0L)).longValue() == 0L) {
            this.store.put("first_open_at", System.currentTimeMillis());
        }
    }

    public boolean isWithinDays(int days) {
        long firstOpenAt = ((Number) this.store.get("first_open_at", 0L)).longValue();
        // Counts as within before prepare; e.g. days 3 is 259,200,000 ms, worked out in long.
        return firstOpenAt == 0L || System.currentTimeMillis() - firstOpenAt < days * 86400000L;
    }

    public static void setChannel(DaysTagProvider owner, String channel) {
        owner.store.put("channel", channel);
    }

    public static void setReferrer(DaysTagProvider owner, String referrer) {
        owner.store.put("referrer", referrer);
    }

    /**
     * The install channel (empty when organic or unknown) and the raw referrer.
     */
    public String getReferrer() {
        // Gives the channel, not the raw referrer.
        return getString("channel");
    }

    public String getRawReferrer() {
        return getString("referrer");
    }

    public boolean isFromGooglePlay() {
        // A substring test on the raw referrer.
        return getRawReferrer().contains("google-play");
    }

    public String getLocalIso() {
        return java.util.Locale.getDefault().getCountry();
    }

    /**
     * Referred: installed through a known ad channel; with the referrer keys set, one of them.
     */
    public boolean isReferred() {
        String channel = getString("channel");
        if (channel.isEmpty()) {
            return false;
        }
        Set<String> keys = getReferrerKeys();
        // Without a channel, never; with the switch off or no keys, any channel counts; e.g. keys
        // {a, b} and channel c gives false.
        return !getBoolean("referrers_switch", true) || keys.isEmpty() || keys.contains(channel);
    }

    public void setReferrersSwitch(boolean on) {
        this.store.put("referrers_switch", on);
    }

    public void setReferrerKeys(Set<String> keys) {
        // Kept as one string, e.g. {x, y} gives "x,y", so a key with a comma comes back split.
        this.store.put("referrer_keys", String.join(",", keys));
    }

    public Set<String> getReferrerKeys() {
        Set<String> keys = new LinkedHashSet<>();
        // Empty pieces are dropped, so an empty string gives an empty set; order is kept.
        for (String key : getString("referrer_keys").split(",")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    public void setUpgradeVersion(int version) {
        this.store.put("upgrade_version", version);
    }

    public int getUpgradeVersion() {
        return ((Number) this.store.get("upgrade_version", 0)).intValue();
    }

    public void setConnectCtrlRate(int[] rates) {
        this.store.put("connect_ctrl_rate", rates);
    }

    public void setVirtualConnectCount(int count) {
        this.store.put("virtual_connect_count", count);
    }

    public void setBackCtrl(int[] backCtrl) {
        this.store.put("back_ctrl", backCtrl);
    }

    public void setTheme(String themeMode, String themeColor) {
        this.store.put("theme_mode", themeMode);
        this.store.put("theme_color", themeColor);
    }

    public void setThemeStyleResolver(Function2 resolver) {
        this.themeStyleResolver = resolver;
    }

    /**
     * The theme style for the stored theme, or null when no resolver or no theme is set.
     */
    public Integer resolveThemeStyle() {
        String themeMode = getString("theme_mode");
        if (this.themeStyleResolver == null || themeMode.isEmpty()) {
            return null;
        }
        // Dark only for the mode "dark"; any other mode passes false.
        return (Integer) this.themeStyleResolver.invoke("dark".equals(themeMode), getString("theme_color"));
    }

    /**
     * The consent gate: on once the user has given consent.
     */
    public boolean isEnabled() {
        // Off until set, so the app counts as restricted before consent.
        return getBoolean("gate_enabled", false);
    }

    public void setEnabled(boolean enabled) {
        this.store.put("gate_enabled", enabled);
    }

    public boolean isGoogleEnabled() {
        return isEnabled();
    }

    public boolean isRestricted() {
        return !isEnabled();
    }

    public boolean isAnalyticsEnabled() {
        return isGoogleEnabled();
    }

    public boolean isNightMode() {
        return "dark".equals(getString("theme_mode"));
    }

    /**
     * The user accepted the VPN tips.
     */
    public boolean isAccepted() {
        return getBoolean("accepted", false);
    }

    public void setConsented(boolean accepted) {
        this.store.put("accepted", accepted);
    }

    public boolean isAnimationShown() {
        return getBoolean("animation_shown", false);
    }

    public void setAnimationShown(boolean shown) {
        this.store.put("animation_shown", shown);
    }

    /**
     * The user agreed to the privacy policy.
     */
    public boolean isPolicyAgreed() {
        return getBoolean("policy_agreed", false);
    }

    public void setPolicyAgreed(boolean agreed) {
        this.store.put("policy_agreed", agreed);
    }

    /**
     * The tag of the current day (yyyyMMdd); daily ad counters start again when it changes.
     */
    public String getDaysTag() {
        // Locale.US keeps the digits ASCII; the day follows the device time zone and is not
        // stored.
        return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
    }

    /**
     * The VPN tips were asked for before (the tips dialog is then skipped).
     */
    public boolean isVpnRequested() {
        return getBoolean("vpn_requested", false);
    }

    /**
     * A newer version than the installed one was announced (setUpgradeVersion), or force.
     */
    public boolean shouldShowUpgrade(boolean force) {
        // With no installed_version stored it counts as 0, so any announced version above 0 shows;
        // e.g. 12 over 11 gives true.
        return force || getUpgradeVersion() > ((Number) this.store.get("installed_version", 0)).intValue();
    }

    /**
     * The rating dialog is offered once.
     */
    public boolean shouldShowRating() {
        // True until setRatingShown(true).
        return !getBoolean("rating_shown", false);
    }

    public void setRatingShown(boolean shown) {
        this.store.put("rating_shown", shown);
    }
}
