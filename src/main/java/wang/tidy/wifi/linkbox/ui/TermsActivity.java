/*
 * Screen that shows a bundled policy page in a WebView under a toolbar with an up arrow. initView
 * sets up the toolbar, status bar and back handling, and initData loads the local page.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.wifi.toolx.libs.BaseActivity;
import wang.tidy.wifi.toolx.libs.TermsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;

public final class TermsActivity extends BaseActivity {
    public final Lazy binding;

    public TermsActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final TermsBinding invoke() {
                TermsBinding inflated = TermsBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }

            public BindingInitializer() {
                super(0);
            }
        }
        // Inflation waits until getBinding is first called, because getLayoutInflater is not
        // usable while the constructor runs.
        binding = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public TermsBinding getBinding() {
        return (TermsBinding) binding.getValue();
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().linkboxToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "linkboxToolbar");
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper.INSTANCE.setTransparentStatusBar(this);
        StatusBarHelper.INSTANCE.setPaddingTopEqualStatusBarHeight(this, toolbar);
        final class ToolbarBackHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                getOnBackPressedDispatcher().onBackPressed();
            }

            public ToolbarBackHandler() {
                super(1);
            }
        }
        // Toolbar taps go through setOnSingleClick with a 500 ms interval and then to the back
        // dispatcher, so a tap acts like a back press.
        ViewVisibility.setOnSingleClick(toolbar, 500L, new ToolbarBackHandler());
        final class FinishAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeUnit();
                return Unit.INSTANCE;
            }

            public final void invokeUnit() {
                finish();
            }

            public FinishAction() {
                super(0);
            }
        }
        // The registered handler finishes the activity.
        addBackHandler(new FinishAction());
    }

    @Override
    public void initData() {
        WebView webView = getBinding().policyWebView;
        Intrinsics.checkNotNullExpressionValue(webView, "policyWebView");
        // JavaScript is enabled for the loaded page. utf-8 becomes the default encoding for
        // content that declares none.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/policy.html");
    }
}
