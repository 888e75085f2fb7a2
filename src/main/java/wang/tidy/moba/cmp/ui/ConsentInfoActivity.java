/*
 * Shows a terms or privacy text page whose KEY_INFO_TYPE intent extra is a string resource id that
 * both picks the title and supplies the HTML body, with KEY_INFO_TITLE as the title for any other
 * id. The view binding, the type and the title are each built lazily on first use and then cached
 * for the activity's life. Of the BaseActivity hooks, onCreateContent sets the inflated root as
 * content, initViews turns the toolbar into the action bar with an up arrow and a finishing back
 * handler, and initData fills the title and body.
 */
package wang.tidy.moba.cmp.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import wang.tidy.wifi.toolx.libs.ActivityConsentInfoBinding;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import wang.tidy.wifi.toolx.libs.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.StringIds;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Unit;

/**
 * 显示条款或隐私政策详情的页面
 */
public final class ConsentInfoActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Inflated on the first getBinding call with the activity's layout inflater; every later call
     * returns that same binding, so content view, toolbar and text all belong to one view tree.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInit());
    /**
     * Read from the intent once; a missing extra falls back to StringIds.app_terms_detail, so an
     * intent without extras opens the terms page.
     */
    public final Lazy infoType = LazyKt.lazy(new InfoTypeInit());
    /**
     * Read from the intent once; a missing title becomes a single space rather than null.
     */
    public final Lazy title = LazyKt.lazy(new TitleInit());

    @Override
    public void initViews() {
        Toolbar privacyToolbar = getBinding().privacyToolbar;
        Intrinsics.checkNotNullExpressionValue(privacyToolbar, "privacyToolbar");
        // Must precede getSupportActionBar below, which returns this toolbar's action bar only
        // after it has been installed.
        setSupportActionBar(privacyToolbar);
        // Passes true when the app is not in night mode and false when it is.
        StatusBarHelper.INSTANCE.setDarkStatusBar(this, !ConsentGate.get(this).isNightMode());
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Guarded because getSupportActionBar may return null.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Back presses handled through this handler finish the activity.
        addBackHandler(new FinishAction());
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        // Uses the lazily inflated binding, the same view tree that initViews and initData reach
        // through getBinding.
        setContentView(getBinding().getRoot());
    }

    @Override
    public void initData() {
        // 根据跳转的页面类型显示对应的标题
        int type = getInfoType();
        String titleText;
        // Example: type equal to app_terms_detail gives "Terms & Conditions", app_policy_detail
        // gives "Privacy Policy", and any other id uses the KEY_INFO_TITLE extra, or " " when that
        // is absent.
        if (type == StringIds.app_terms_detail) {
            titleText = "Terms & Conditions";
        } else if (type == StringIds.app_policy_detail) {
            titleText = "Privacy Policy";
        } else {
            titleText = getTitleText();
        }
        // Through the activity title: a title set on the toolbar itself is replaced by the window
        // title once the activity is created, since the toolbar is the action bar.
        setTitle(titleText);
        // The same id is now loaded as a string resource for the body, so it must name a string;
        // getString throws Resources.NotFoundException otherwise.
        String bodyHtml = getResources().getString(getInfoType());
        Intrinsics.checkNotNullExpressionValue(bodyHtml, "getString(...)");
        // Legacy mode separates block-level HTML elements with blank lines.
        getBinding().infoText.setText(HtmlCompat.fromHtml(bodyHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public final String getTitleText() {
        return (String) title.getValue();
    }

    public final int getInfoType() {
        return ((Number) infoType.getValue()).intValue();
    }

    public final ActivityConsentInfoBinding getBinding() {
        return (ActivityConsentInfoBinding) binding.getValue();
    }

    /**
     * Carries no state or methods; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    private final class BindingInit extends Lambda implements Function0 {
        BindingInit() {
            super(0);
        }

        @Override
        public final ActivityConsentInfoBinding invoke() {
            // Inflated without a parent; onCreateContent attaches the root through setContentView.
            ActivityConsentInfoBinding binding = ActivityConsentInfoBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    }

    private final class InfoTypeInit extends Lambda implements Function0 {
        InfoTypeInit() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return getIntent().getIntExtra("KEY_INFO_TYPE", StringIds.app_terms_detail);
        }
    }

    private final class TitleInit extends Lambda implements Function0 {
        TitleInit() {
            super(0);
        }

        @Override
        public final String invoke() {
            String title = getIntent().getStringExtra("KEY_INFO_TITLE");
            // Null maps to " " so the title is never null.
            return title == null ? " " : title;
        }
    }

    private final class FinishAction extends Lambda implements Function0 {
        FinishAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Returns Unit because Function0 must yield a value.
            finish();
            return Unit.INSTANCE;
        }
    }
}
