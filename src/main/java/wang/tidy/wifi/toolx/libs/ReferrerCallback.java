package wang.tidy.wifi.toolx.libs;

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
    // Only code 0 reads details and ends the connection; codes other than 0, 1 and 2 are ignored.
    if (responseCode == 0) {
        try {
            referrerUrl = provider.getInstallReferrer().getInstallReferrer();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        if (!TextUtils.isEmpty(referrerUrl)) {
          Intrinsics.checkNotNull(referrerUrl);
          // Order matters: the first match wins, so the longer keys come before "facebook" and
          // "fb", which would also match them.
          if (TextSearch.contains(referrerUrl, "business.facebook.com", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "fb4b");
          } else if (TextSearch.contains(referrerUrl, "fb4a", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "fb4a");
          } else if (TextSearch.contains(referrerUrl, "facebook", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "facebook");
          } else if (TextSearch.contains(referrerUrl, "fb", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "fb");
          } else if (TextSearch.contains(referrerUrl, "gclid", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "gclid");
          } else if (TextSearch.contains(referrerUrl, "youtubeads", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "youtubeads");
          } else if (TextSearch.contains(referrerUrl, "adsplayload", false, 2, null)) {
             DaysTagProvider.setChannel(owner, "adsplayload");
          } else if (!(TextSearch.contains(referrerUrl, "organic", false, 2, null)
                       || TextSearch.contains(referrerUrl, "google-play", false, 2, null)
                       || TextSearch.contains(referrerUrl, "com.android.chrome", false, 2, null))) {
             DaysTagProvider.setChannel(owner, "admit");
          }
        }
        // The referrer is stored as at most 48 characters; blank values or any exception here
        // store "UN_STRING".
        String trimmedReferrer = referrerUrl;
        try {
            Intrinsics.checkNotNull(trimmedReferrer);
            if (!StringsUtil.isBlank(trimmedReferrer)) {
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
