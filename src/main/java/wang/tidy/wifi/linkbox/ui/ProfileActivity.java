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
import wang.tidy.wifi.toolx.libs.ClassRefs;
import wang.tidy.wifi.toolx.libs.Func0;
import wang.tidy.wifi.toolx.libs.Func1;
import wang.tidy.wifi.toolx.libs.IntentFactory;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import kotlin.Lazy;
import wang.tidy.wifi.toolx.libs.LazyValues;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import wang.tidy.wifi.toolx.libs.UnitValue;
import wang.tidy.wifi.toolx.libs.ViewVisibility;

/**
 * 个人中心页：About/Policy/Share/Contact 四个入口。
 */
public final class ProfileActivity extends AdBaseActivity {
    /**
     * Binding is created on first getBinding() call, not in the constructor, because the layout
     * inflater needs the activity to be attached first.
     */
    public final Lazy binding;

    public ProfileActivity() {
        final class BindingInflater extends LambdaBase implements Func0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ActivityProfileBinding invoke() {
                // Inflated from this activity's own inflater so the views belong to this
                // activity's context and theme.
                ActivityProfileBinding inflate = ActivityProfileBinding.inflate(ProfileActivity.this.getLayoutInflater());
                ParamChecks.checkNotNullValue(inflate, "inflate(...)");
                return inflate;
            }
        }
        binding = LazyValues.create(new BindingInflater());
    }

    @Override
    public void initViews() {
        MaterialToolbar materialToolbar = getBinding().linkboxToolbar;
        ParamChecks.checkNotNullValue(materialToolbar, "linkboxToolbar");
        // Must run before getSupportActionBar(), which stays null until a toolbar is installed.
        setSupportActionBar(materialToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper toolbarStyler = StatusBarHelper.INSTANCE;
        // Window-level styling is applied before the toolbar itself is styled.
        toolbarStyler.setTransparentStatusBar(this);
        toolbarStyler.setPaddingTopEqualStatusBarHeight(this, materialToolbar);
        final class BackAction extends LambdaBase implements Func0 {
            BackAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Back first offers an interstitial, then finishes; finish() runs right after the
                // call returns, whether or not an ad was shown.
                AdmitActivity.showInterOnce$default(ProfileActivity.this, false, null, 3, null);
                ProfileActivity.this.finish();
                return UnitValue.INSTANCE;
            }
        }
        addBackHandler(new BackAction());
    }

    @Override
    public void initConfig(Bundle bundle) {
        // The ad toggles are registered before the base class runs its own config with the bundle,
        // so the base setup sees them.
        runWithConfig(ProfileConfigurer.INSTANCE);
        super.initConfig(bundle);
    }

    @Override
    public void initListeners() {
        LinearLayout settingAbout = getBinding().settingAbout;
        ParamChecks.checkNotNullValue(settingAbout, "settingAbout");
        final class AboutClick extends LambdaBase implements Func1 {
            AboutClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return UnitValue.INSTANCE;
            }

            public final void invoke(View view) {
                ParamChecks.checkParam(view, "it");
                ProfileActivity activity = ProfileActivity.this;
                // Opens the about screen through the shared launcher; the trailing 6 and nulls
                // keep the launcher's default options.
                toActivity$default(activity, IntentFactory.create(activity, ClassRefs.kotlinClass(AboutInfoActivity.class)), false, null, 6, null);
            }
        }
        // 500 ms is the click helper's default interval, the same for all four entries.
        ViewVisibility.setOnSingleClick(settingAbout, 500L, new AboutClick());
        LinearLayout settingPolicy = getBinding().settingPolicy;
        ParamChecks.checkNotNullValue(settingPolicy, "settingPolicy");
        final class PolicyClick extends LambdaBase implements Func1 {
            PolicyClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return UnitValue.INSTANCE;
            }

            public final void invoke(View view) {
                ParamChecks.checkParam(view, "it");
                ProfileActivity activity = ProfileActivity.this;
                toActivity$default(activity, IntentFactory.create(activity, ClassRefs.kotlinClass(TermsActivity.class)), false, null, 6, null);
            }
        }
        ViewVisibility.setOnSingleClick(settingPolicy, 500L, new PolicyClick());
        LinearLayout settingShare = getBinding().settingShare;
        ParamChecks.checkNotNullValue(settingShare, "settingShare");
        final class ShareClick extends LambdaBase implements Func1 {
            ShareClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return UnitValue.INSTANCE;
            }

            public final void invoke(View view) {
                ParamChecks.checkParam(view, "it");
                // Any failure to start the chooser, such as no handler, is swallowed so a tap
                // never crashes the page.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Holit VPN - Stable Proxy");
                    intent.setType("text/plain");
                    // A chooser is used so the user picks the target app each time instead of a
                    // remembered default.
                    Intent createChooser = Intent.createChooser(intent, "Share To");
                    ProfileActivity.this.startActivity(createChooser);
                } catch (Exception unused) {
                }
            }
        }
        ViewVisibility.setOnSingleClick(settingShare, 500L, new ShareClick());
        LinearLayout settingContact = getBinding().settingContact;
        ParamChecks.checkNotNullValue(settingContact, "settingContact");
        final class ContactClick extends LambdaBase implements Func1 {
            ContactClick() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return UnitValue.INSTANCE;
            }

            public final void invoke(View view) {
                ParamChecks.checkParam(view, "it");
                // SENDTO with a mailto URI limits handlers to email apps; if none is installed the
                // exception is ignored and nothing happens.
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:contact@mail.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "Title");
                    intent.putExtra("android.intent.extra.TEXT", "My Content");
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
        // A new interstitial is preloaded after one closes only while the app state is active.
        if (AppState.of(this).isActive()) {
            loadInterstitial();
        }
    }

    @Override
    public ActivityProfileBinding getBinding() {
        return (ActivityProfileBinding) binding.getValue();
    }

    @Override
    public AdmitAdView getNativeAdView() {
        // May be null if the layout has no such view; callers of this getter must allow for that.
        return getBinding().admitNativeView;
    }
}
