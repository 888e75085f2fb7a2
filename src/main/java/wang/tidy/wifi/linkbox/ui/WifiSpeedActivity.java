/*
 * Displays the download and upload speeds passed in the intent and maps the download speed to a
 * suggested video quality. When the network check fails, both text fields show a not-connected
 * message instead of the quality. A toolbar tap goes through the back-pressed dispatcher. The back
 * handler calls showInterOnce$default before finishing, and onPageReady refreshes the page after
 * the base class.
 */
package wang.tidy.wifi.linkbox.ui;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.moba.activities.AdmitActivity;
import kotlin.jvm.functions.Function0;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import wang.tidy.wifi.toolx.libs.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import wang.tidy.wifi.toolx.libs.StringIds;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;
import wang.tidy.wifi.toolx.libs.WifiSpeedBinding;

public final class WifiSpeedActivity extends AdBaseActivity {
    /**
     * Inflated once on the first getBinding call and then reused.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> {
        final WifiSpeedBinding inflated = WifiSpeedBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    });

    @Override
    public void initViews() {
        final MaterialToolbar toolbar = this.getBinding().linkboxToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "linkboxToolbar");
        this.setSupportActionBar(toolbar);
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        final StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        statusBarHelper.setTransparentStatusBar(this);
        // This screen pads the toolbar by the status bar height, where the report screen uses a
        // top margin.
        statusBarHelper.setPaddingTopEqualStatusBarHeight(this, toolbar);
        // The click goes through the back-pressed dispatcher instead of calling finish, so it
        // takes the dispatcher's back path.
        ViewVisibility.setOnDebouncedToolbarClick(toolbar, 500L, new Function1() {
            public final void invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                WifiSpeedActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke(final Object value) {
                this.invoke((View) value);
                return Unit.INSTANCE;
            }
        });
        // Every exit through this handler calls showInterOnce$default before finish.
        this.addBackHandler(new Function0() {
            public final void finishActivity() {
                // The trailing 3 and null are the default-argument mask and marker, so both
                // defaulted parameters keep their defaults.
                AdmitActivity.showInterOnce$default(WifiSpeedActivity.this, false, null, 3, null);
                WifiSpeedActivity.this.finish();
            }

            @Override
            public Object invoke() {
                this.finishActivity();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initListeners() {
        // Missing extras read as 0.0f, which displays "0.0 MB/s" and, while online, selects "360".
        final float download = this.getIntent().getFloatExtra("DOWNLOAD", 0.0f);
        final float upload = this.getIntent().getFloatExtra("UPLOAD", 0.0f);
        // Float-to-string concatenation is unrounded. For example, 12.5f becomes "12.5 MB/s".
        this.getBinding().uploadSpeed.setText(upload + " MB/s");
        this.getBinding().downloadSpeed.setText(download + " MB/s");
        if (NetworkUtils.isNetworkAvailable(this)) {
            // pick the video quality the download speed can sustain
            String quality;
            // Each bound is exclusive. 4.9 gives "360", 5.0 gives "720", 10.0 gives "1080", and
            // 20.0 or more gives "4K".
            if (download < 5.0f) {
                quality = "360";
            } else if (download < 10.0f) {
                quality = "720";
            } else if (download < 20.0f) {
                quality = "1080";
            } else {
                quality = "4K";
            }
            // The chosen quality is substituted into the text_wifi_speed_video format string.
            this.getBinding().videoQuality.setText(this.getString(StringIds.text_wifi_speed_video, quality));
        } else {
            this.getBinding().videoQuality.setText(this.getString(StringIds.text_network_not_connect));
            // speedSummary is set only in this offline branch, so when online it keeps whatever
            // the layout supplies.
            this.getBinding().speedSummary.setText(this.getString(StringIds.text_network_not_connect));
        }
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        // refreshPage runs after super.onPageReady, so the base class setup completes first.
        this.refreshPage();
    }

    @Override
    public WifiSpeedBinding getBinding() {
        return (WifiSpeedBinding) this.binding$delegate.getValue();
    }
}
