package wang.tidy.wifi.toolx.libs;

/**
 * The consent request screen, told by ConsentManager how the request goes.
 */
public interface CmpListener {
    void onConsentInfoUpdated();

    void onFormDismissed();

    void onConsentStatusChecked();

    /**
     * shouldExit tells the screen whether to close after the error.
     */
    void onConsentError(boolean shouldExit, String message);
}
