package wang.tidy.wifi.toolx.libs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public final class ConsentPresenter extends ConsentManager {
  public final CmpType cmpType = CmpType.CMP_TYPE_DEFAULT;

  public ConsentPresenter(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public void requestConsent(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if (isDenied()) {
      showConsentDialog(activity);
    } else {
      ConsentCallback.Defaults.onConsentResult(getCallback(), true, null, 2, null);
    }
  }

  public void showConsentDialog(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ConsentDialogFragment fragment = new ConsentDialogFragment();
    fragment.setCallback(getCallback());
    fragment.show(activity.getSupportFragmentManager(), "ConsentDialog");
  }

  @Override
  public boolean isAvailable() {
    return Companion.isEnabled();
  }

  @Override
  public boolean hasConsent() {
    // Either the in-memory granted flag or the stored consent is enough.
    if (getGrantedFlag().get() || isConsentGiven()) return true;
    return false;
  }

  @Override
  public boolean isDenied() {
    return !isConsentGiven();
  }

  @Override
  public CmpType getCmpType() {
    return this.cmpType;
  }

  @Override
  public void onAccept(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // getAndSet ensures the accept steps run once; later calls return early.
    if (getAcceptedFlag().getAndSet(true)) return;
    setAccepted(true);
    setAcceptedAt(System.currentTimeMillis());
    getCallback().onAccepted();
    if (hasConsent()) onConsentAvailable();
  }

  @Override
  public void onStart(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    showConsentDialog(activity);
  }

  @Override
  public void markShown() {
    // Only the first call copies stored consent into the accepted flag.
    if (getInitializedFlag().getAndSet(true)) return;
    getAcceptedFlag().set(isConsentGiven());
  }
}
