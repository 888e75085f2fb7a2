package wang.tidy.wifi.toolx.libs;

/**
 * Hears how the consent request goes (ConsentManager fans its events out to these).
 */
public interface ConsentListener {
    void onInitializeMobileAds();

    void onConsentRequestSuccess();

    void onConsentFormDismissed(boolean newConsentStatus, String statusMsg);

    void onConsentStateChanged();
}
