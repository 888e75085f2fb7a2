package wang.tidy.wifi.toolx.libs;

/**
 * The form-dismissed event of a ConsentListener, with its message left out.
 */
public final class ConsentFormListener {
    private ConsentFormListener() {
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Mask bit 2 leaves the message out (null).
         */
        public static void onConsentFormDismissed$default(ConsentListener listener, boolean newConsentStatus, String statusMsg, int mask, Object marker) {
            // E.g. mask 2 gives a null message, mask 0 passes statusMsg; other bits are not read.
            listener.onConsentFormDismissed(newConsentStatus, (mask & 2) != 0 ? null : statusMsg);
        }
    }
}
