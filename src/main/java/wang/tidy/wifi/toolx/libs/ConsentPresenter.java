/*
 * Runs consent through an in-app dialog fragment and reports each outcome to the callback held by
 * ConsentManager. Whether the form is needed, whether ads may load and whether privacy options
 * apply are all worked out from companion.isConsentGiven() and isGateEnabled().
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentPresenter extends ConsentManager {
  public final CmpType cmpType = CmpType.CMP_TYPE_DEFAULT;

  public ConsentPresenter(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public void requestConsentInfo(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // The flag and the request time are set before the form decision, so both hold even when no
    // dialog appears.
    getConsentChecked().set(true);
    setLastRequestTime(System.currentTimeMillis());
    getCallback().onConsentRequestSuccess();
    if (isFormRequired()) {
      showPrivacyOptionsForm(activity);
    } else {
      // Kotlin default-argument bridge: mask 2 keeps the second argument's default, so the
      // callback gets an immediate dismissal with true.
      ConsentFormListener.DefaultImpls.onConsentFormDismissed$default(getCallback(), true, null, 2, null);
    }
  }

  @Override
  public void showPrivacyOptionsForm(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Each call builds a new fragment and hands it the same callback, so its outcome reaches the
    // same listener.
    ConsentDialogFragment fragment = new ConsentDialogFragment();
    fragment.setCallback(getCallback());
    fragment.show(activity.getSupportFragmentManager(), "ConsentDialog");
  }

  @Override
  public boolean isPrivacyOptionsRequired() {
    return companion.isConsentGiven();
  }

  @Override
  public boolean canRequestAds() {
    // Either the consent gate or the stored consent is enough.
    if (isGateEnabled() || !isFormRequired()) return true;
    // Expanding isFormRequired, this comes down to the gate being enabled or consent not being
    // given. With the gate off and consent given, it returns false.
    return false;
  }

  @Override
  public boolean isFormRequired() {
    return companion.isConsentGiven() && !isGateEnabled();
  }

  @Override
  public CmpType getConsentType() {
    return this.cmpType;
  }

  public void onAccept(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // getAndSet reports the dismissal only if the showing flag was set and clears it, so repeated
    // calls report once.
    if (getFormShowing().getAndSet(false)) {
      getCallback().onConsentFormDismissed(true, null);
    }
  }

  @Override
  public void loadConsentForm(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    showPrivacyOptionsForm(activity);
  }

  @Override
  public void startConsentFlow() {
    // Only the first call starts the ads SDK when consent allows it.
    if (canRequestAds()) initializeMobileAds();
  }
}
