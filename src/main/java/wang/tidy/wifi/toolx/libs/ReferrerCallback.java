/*
 * Receives the Play Install Referrer connection result and records two things on a
 * DaysTagProvider: a channel tag taken from the referrer text, and the referrer itself cut to 48
 * characters. Response code 0 (OK) reads the referrer, classifies it, stores it and ends the
 * connection. Codes 1 and 2 store fixed marker strings instead, and any other code records
 * nothing.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class ReferrerCallback implements InstallReferrerStateListener {

  public final InstallReferrerClient provider;
  public final DaysTagProvider owner;

  public ReferrerCallback(InstallReferrerClient provider, DaysTagProvider owner) {
    this.provider = provider;
    this.owner = owner;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    String referrerUrl;
    if (responseCode == 0) {
        try {
            referrerUrl = provider.getInstallReferrer().getInstallReferrer();
        } catch (RemoteException e) {
            // A failed read escapes as an unchecked exception, so nothing is stored and
            // endConnection is not reached.
            throw new IllegalStateException(e);
        }
        if (!TextUtils.isEmpty(referrerUrl)) {
          Intrinsics.checkNotNull(referrerUrl);
          // The first match wins and matching is case-sensitive, so the more specific patterns
          // come first: a referrer containing fb4a gets fb4a, not fb.
          if (StringsKt.contains(referrerUrl, "business.facebook.com", false)) {
             DaysTagProvider.setChannel(owner, "fb4b");
          } else if (StringsKt.contains(referrerUrl, "fb4a", false)) {
             DaysTagProvider.setChannel(owner, "fb4a");
          } else if (StringsKt.contains(referrerUrl, "facebook", false)) {
             DaysTagProvider.setChannel(owner, "facebook");
          } else if (StringsKt.contains(referrerUrl, "fb", false)) {
             DaysTagProvider.setChannel(owner, "fb");
          } else if (StringsKt.contains(referrerUrl, "gclid", false)) {
             DaysTagProvider.setChannel(owner, "gclid");
          } else if (StringsKt.contains(referrerUrl, "youtubeads", false)) {
             DaysTagProvider.setChannel(owner, "youtubeads");
          } else if (StringsKt.contains(referrerUrl, "adsplayload", false)) {
             DaysTagProvider.setChannel(owner, "adsplayload");
          } else if (!(StringsKt.contains(referrerUrl, "organic", false)
                       || StringsKt.contains(referrerUrl, "google-play", false)
                       || StringsKt.contains(referrerUrl, "com.android.chrome", false))) {
             // Referrers containing organic, google-play or com.android.chrome get no channel
             // here; any other unmatched text becomes admit.
             DaysTagProvider.setChannel(owner, "admit");
          }
        }
        String trimmedReferrer = referrerUrl;
        // A null referrer fails checkNotNull and a blank one takes the else branch, and both store
        // UN_STRING. A 60-character referrer keeps its first 48.
        try {
            Intrinsics.checkNotNull(trimmedReferrer);
            if (!StringsKt.isBlank(trimmedReferrer)) {
                if (trimmedReferrer.length() > 48) {
                    String substring = trimmedReferrer.substring(0, 48);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    referrerUrl = substring;
                } else {
                    referrerUrl = trimmedReferrer;
                }
            } else {
                referrerUrl = "UN_STRING";
            }
            Intrinsics.checkNotNull(referrerUrl);
        } catch (Exception ignored) {
            referrerUrl = "UN_STRING";
        }
        DaysTagProvider.setReferrer(owner, referrerUrl);
        // The connection is ended only on this path.
        provider.endConnection();
    } else if (responseCode == 1) {
      DaysTagProvider.setReferrer(owner, "SERVICE_UNAVAILABLE");
    } else if (responseCode == 2) {
      DaysTagProvider.setReferrer(owner, "NOT_SUPPORTED");
    }
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
  }

}
