/*
 * Builds a profile screen whose four rows open an about screen, a terms screen, a system share
 * chooser and an email composer. The overridden base-activity hooks split the setup: initConfig
 * passes ProfileConfigurer to set the ad placements, initViews sets up the toolbar and back
 * handling, and initListeners wires the rows. The view binding is inflated lazily and shared by
 * getBinding and getNativeAdView, so every hook works on the same views. Leaving the screen asks
 * for an interstitial once before finishing, and after an ad is hidden a new interstitial is
 * loaded while the app state is active.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.wifi.toolx.libs.ActivityProfileBinding;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.AppState;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.IntentsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;

/**
 * 个人中心页：About/Policy/Share/Contact 四个入口。
 */
public final class ProfileActivity extends AdBaseActivity {
    /**
     * Holds the ActivityProfileBinding; Kotlin's lazy creates it on the first getValue and returns
     * that same instance on later calls.
     */
    public final Lazy binding;

    public ProfileActivity() {
        // Inflation is deferred to the first getBinding call because an activity's layout inflater
        // is not usable while the activity is still being constructed.
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ActivityProfileBinding invoke() {
                ActivityProfileBinding inflated = ActivityProfileBinding.inflate(ProfileActivity.this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public void initViews() {
        // The toolbar from the binding becomes the support action bar, and the up arrow is shown
        // only when an action bar is actually present.
        MaterialToolbar materialToolbar = getBinding().linkboxToolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "linkboxToolbar");
        setSupportActionBar(materialToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper toolbarStyler = StatusBarHelper.INSTANCE;
        // The status bar is made transparent and the toolbar gets top padding equal to the status
        // bar height, so its content is not drawn under the status bar.
        toolbarStyler.setTransparentStatusBar(this);
        toolbarStyler.setPaddingTopEqualStatusBarHeight(this, materialToolbar);
        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Asks for an interstitial to be shown once, then finishes the activity whether or
                // not an ad appeared.
                AdmitActivity.showInterOnce$default(ProfileActivity.this, false, null, 3, null);
                ProfileActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        addBackHandler(new BackAction());
    }

    @Override
    public void initConfig(Bundle bundle) {
        // Passes the configurer that sets the native, interstitial and banner switches to one
        // value, and does so before the base class runs its own initConfig.
        runWithConfig(ProfileConfigurer.INSTANCE);
        super.initConfig(bundle);
    }

    @Override
    public void initListeners() {
        LinearLayout settingAbout = getBinding().settingAbout;
        Intrinsics.checkNotNullExpressionValue(settingAbout, "settingAbout");
        final class AboutClick extends Lambda implements Function1 {
            AboutClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                ProfileActivity activity = ProfileActivity.this;
                // Opens AboutInfoActivity through an explicit intent built from its Kotlin class.
                toActivity$default(activity, IntentsKt.intentOf(activity, Reflection.getOrCreateKotlinClass(AboutInfoActivity.class)), false, null, 6, null);
            }
        }
        // 500 ms is the click helper's default interval, the same for all four entries.
        ViewVisibility.setOnSingleClick(settingAbout, 500L, new AboutClick());
        LinearLayout settingPolicy = getBinding().settingPolicy;
        Intrinsics.checkNotNullExpressionValue(settingPolicy, "settingPolicy");
        final class PolicyClick extends Lambda implements Function1 {
            PolicyClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                ProfileActivity activity = ProfileActivity.this;
                // Same route as the about row, but the target is TermsActivity.
                toActivity$default(activity, IntentsKt.intentOf(activity, Reflection.getOrCreateKotlinClass(TermsActivity.class)), false, null, 6, null);
            }
        }
        ViewVisibility.setOnSingleClick(settingPolicy, 500L, new PolicyClick());
        LinearLayout settingShare = getBinding().settingShare;
        Intrinsics.checkNotNullExpressionValue(settingShare, "settingShare");
        final class ShareClick extends Lambda implements Function1 {
            ShareClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                try {
                    // Builds a plain-text SEND intent and wraps it in a chooser titled "Share To",
                    // so the user picks the target app on each tap.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Holit VPN - Stable Proxy");
                    intent.setType("text/plain");
                    Intent createChooser = Intent.createChooser(intent, "Share To");
                    // Any exception from starting the chooser is caught and dropped, so a failed
                    // share leaves the screen as it was.
                    ProfileActivity.this.startActivity(createChooser);
                } catch (Exception unused) {
                }
            }
        }
        ViewVisibility.setOnSingleClick(settingShare, 500L, new ShareClick());
        LinearLayout settingContact = getBinding().settingContact;
        Intrinsics.checkNotNullExpressionValue(settingContact, "settingContact");
        final class ContactClick extends Lambda implements Function1 {
            ContactClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                try {
                    // SENDTO with a mailto URI restricts the handlers to email apps; subject and
                    // body are prefilled with fixed text.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:contact@mail.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "Title");
                    intent.putExtra("android.intent.extra.TEXT", "My Content");
                    // If no app can handle the intent, startActivity throws
                    // ActivityNotFoundException, which the empty catch below absorbs.
                    ProfileActivity.this.startActivity(intent);
                } catch (Exception unused) {
                }
            }
        }
        ViewVisibility.setOnSingleClick(settingContact, 500L, new ContactClick());
    }

    @Override
    public void onAdHidden() {
        super.onAdHidden();
        // A replacement interstitial is loaded only while the app state reports active; otherwise
        // nothing is preloaded after the ad closes.
        if (AppState.of(this).isActive()) {
            loadInterstitial();
        }
    }

    @Override
    public ActivityProfileBinding getBinding() {
        // Casts the lazily created binding; the first call anywhere in the activity triggers the
        // inflation.
        return (ActivityProfileBinding) binding.getValue();
    }

    @Override
    public AdmitAdView getNativeAdView() {
        // The native ad container comes from the same binding, so it is the view inflated for this
        // screen.
        return getBinding().admitNativeView;
    }
}
