/*
 * Shows a report for one Wi-Fi network after a connection attempt, and offers links to analysis, a
 * speed test and the proxy screen. observeTheme copies the SSID and the success flag from the
 * launching intent into fields, and initListeners writes them into the lazily inflated binding, so
 * those fields must be set before initListeners runs. Each of the three entries passes toActivity
 * a callback that finishes this screen. The back handler also finishes it directly. onPageReady
 * resumes a pending consent request.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import wang.tidy.wifi.toolx.libs.BaseActivity;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import wang.tidy.wifi.toolx.libs.ConsentManager;
import wang.tidy.wifi.toolx.libs.IntentsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import wang.tidy.wifi.toolx.libs.StringIds;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;
import wang.tidy.wifi.toolx.libs.WifiReportBinding;

public final class WifiReportActivity extends AdBaseActivity {
    /**
     * The layout is inflated on the first getBinding call and cached by the lazy, so every later
     * call returns the same binding and view references.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> {
        final WifiReportBinding inflated = WifiReportBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    });
    /**
     * Set by observeTheme and never null afterwards, because a missing "SSID" extra falls back to
     * "<unknown ssid>".
     */
    public String ssid;
    /**
     * Comes from the "isSuccess" extra. An intent without it counts as not connected.
     */
    public boolean connected;

    @Override
    public void initViews() {
        final MaterialToolbar toolbar = this.getBinding().linkboxToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "linkboxToolbar");
        this.setSupportActionBar(toolbar);
        // getSupportActionBar may still return null, so the up arrow is enabled only when an
        // action bar exists.
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        final StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        statusBarHelper.setTransparentStatusBar(this);
        // The status bar was just made transparent, and the toolbar is then offset by a top margin
        // equal to the status bar height.
        statusBarHelper.addMarginTopEqualStatusBarHeight(this, toolbar);
        // Back here only finishes the screen. Unlike WifiSpeedActivity, no interstitial call comes
        // first.
        this.addBackHandler(new Function0() {
            public final void finishActivity() {
                WifiReportActivity.this.finish();
            }

            @Override
            public Object invoke() {
                this.finishActivity();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void observeTheme(final Bundle savedInstanceState) {
        super.observeTheme(savedInstanceState);
        String name = this.getIntent().getStringExtra("SSID");
        if (name == null) {
            name = "<unknown ssid>";
        }
        this.ssid = name;
        // getBooleanExtra returns the default false when the extra is absent, which selects
        // text_wifi_not_connect below.
        this.connected = this.getIntent().getBooleanExtra("isSuccess", false);
    }

    @Override
    public void initListeners() {
        this.getBinding().ssidText.setText(this.ssid);
        // The connected flag picks one of two string resources. For example, connected == true
        // shows text_wifi_connected.
        this.getBinding().connectState.setText(this.getString(this.connected ? StringIds.text_wifi_connected : StringIds.text_wifi_not_connect));
        // Unlike the two buttons below, this entry uses a plain click listener rather than
        // setOnSingleClick, so this code does not filter repeated taps on it.
        this.getBinding().analysisEntry.setOnClickListener((v) -> {
            WifiReportActivity.openAnalysis(this, v);
        });
        final MaterialButton speedTest = this.getBinding().speedTest;
        Intrinsics.checkNotNullExpressionValue(speedTest, "speedTest");
        // trailing arguments are the default-argument mask and marker
        ViewVisibility.setOnSingleClick(speedTest, 500L, new Function1() {
            public final void invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final WifiReportActivity activity = WifiReportActivity.this;
                // If toActivity invokes this callback, the report screen finishes, so it is
                // not left behind the speed test.
                BaseActivity.toActivity$default(activity, IntentsKt.intentOf(activity, Reflection.getOrCreateKotlinClass(SpeedTestActivity.class)), false, new Function0() {
                    public final void finishActivity() {
                        WifiReportActivity.this.finish();
                    }

                    @Override
                    public Object invoke() {
                        this.finishActivity();
                        return Unit.INSTANCE;
                    }
                }, 2, null);
            }

            // The generic Function1 entry point casts its argument to View and returns Unit, as
            // the Kotlin function type requires.
            @Override
            public Object invoke(final Object value) {
                this.invoke((View) value);
                return Unit.INSTANCE;
            }
        });
        final MaterialButton vpnConnect = this.getBinding().vpnConnect;
        Intrinsics.checkNotNullExpressionValue(vpnConnect, "vpnConnect");
        // Same wiring as the speed test button, but the target is MainProxyActivity. Its callback
        // again finishes the report screen.
        ViewVisibility.setOnSingleClick(vpnConnect, 500L, new Function1() {
            public final void invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final WifiReportActivity activity = WifiReportActivity.this;
                BaseActivity.toActivity$default(activity, IntentsKt.intentOf(activity, Reflection.getOrCreateKotlinClass(MainProxyActivity.class)), false, new Function0() {
                    public final void finishActivity() {
                        WifiReportActivity.this.finish();
                    }

                    @Override
                    public Object invoke() {
                        this.finishActivity();
                        return Unit.INSTANCE;
                    }
                }, 2, null);
            }

            @Override
            public Object invoke(final Object value) {
                this.invoke((View) value);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Opens WifiAnalysisActivity. The callback it passes finishes activity, the report screen.
     */
    public static final void openAnalysis(final WifiReportActivity activity, final View it) {
        // Throws if activity is null. The activity is both the launch context and the screen that
        // the callback finishes.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseActivity.toActivity$default(activity, IntentsKt.intentOf(activity, Reflection.getOrCreateKotlinClass(WifiAnalysisActivity.class)), false, new Function0() {
            public final void finishActivity() {
                activity.finish();
            }

            @Override
            public Object invoke() {
                this.finishActivity();
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    @Override
    public WifiReportBinding getBinding() {
        // The first call here triggers inflation through the lazy delegate.
        return (WifiReportBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        // The consent flow is resumed only when needsConsentRequest reports an outstanding
        // request, and only after the base page-ready work has run.
        if (ConsentManager.needsConsentRequest()) ConsentManager.getInstance().resumeConsent(this);
    }
}
