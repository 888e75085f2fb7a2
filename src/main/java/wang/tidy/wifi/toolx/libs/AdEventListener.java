/*
 * Callbacks for an ad's three outcomes: loaded with a success value, closed, or failed with an
 * error.
 */
package wang.tidy.wifi.toolx.libs;

public interface AdEventListener {
    void onAdLoaded(final AdLoadSuccess success);

    void onAdClosed();

    void onAdFailed(AdError2 error);
}
