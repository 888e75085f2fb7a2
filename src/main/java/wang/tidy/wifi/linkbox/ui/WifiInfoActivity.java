/*
 * Shows the device's current Wi-Fi connection on a result screen that has a toolbar and a back
 * button. When WifiUtils reports Wi-Fi connected and returns connection info, the screen is
 * retitled as a completed optimization. It then fills in the SSID, IP address, link speed and a
 * network description. Otherwise the views keep their inflated contents.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import kotlin.text.StringsKt;
import android.net.wifi.WifiInfo;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.wifi.toolx.libs.BaseActivity;
import wang.tidy.wifi.toolx.libs.ContextUtils;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;
import wang.tidy.wifi.toolx.libs.WifiInfoBinding;
import wang.tidy.wifi.toolx.libs.WifiUtils;

/**
 * Displays information about the current Wi-Fi connection,
 * such as SSID, IP address and link speed.
 */
public final class WifiInfoActivity extends BaseActivity {

    /**
     * Inflated on first use, and every getBinding call after that reuses the same views.
     */
    public final Lazy binding = LazyKt.lazy(this::bindLayout);

    private WifiInfoBinding bindLayout() {
        WifiInfoBinding inflated = WifiInfoBinding.inflate(
                getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    }

    @Override
    public WifiInfoBinding getBinding() {
        return (WifiInfoBinding) binding.getValue();
    }

    @Override
    public void setUpWindow() {
        MaterialToolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "linkboxToolbar");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper.INSTANCE.setTransparentStatusBar(this);
        StatusBarHelper.INSTANCE.setPaddingTopEqualStatusBarHeight(this, toolbar);
        // Back only closes the screen, without any ad step.
        addBackHandler(() -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void startProgressAnimation() {
        // The back button goes through the back dispatcher, so it runs the same handler as system
        // back. Its 500 ms value is passed with the click listener.
        ViewVisibility.setOnSingleClick(getBinding().backBtn, 500L, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");
            WifiInfoActivity.this.getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        });

        // Both checks must pass. With Wi-Fi off, or no info returned, no view is changed.
        if (WifiUtils.isWifiConnected(this)) {
            WifiInfo info = WifiUtils.getConnectionInfo(this);
            if (info != null) {
                getBinding().backBtn.setText("Back To Home");
                getBinding().titleText.setText("Congratulations");
                getBinding().subtitleText.setText("You Wi-Fi connection optimization completed");

                String ssid = info.getSSID();
                Intrinsics.checkNotNullExpressionValue(ssid, "getSSID(...)");
                // getSSID wraps a UTF-8 name in double quotes, so every quote character is
                // removed; for example, "\"Home\"" becomes Home.
                getBinding().ssidText.setText(
                        StringsKt.replace(
                                ssid, "\"", "", false));
                getBinding().ipText.setText(
                        WifiUtils.formatIp(info.getIpAddress()));
                // Link speed is in Mbps, so 72 is shown as "72 Mbps".
                getBinding().speedText.setText(
                        info.getLinkSpeed() + " Mbps");
                getBinding().networkText.setText(
                        ContextUtils.describeNetwork(this));
            }
        }
    }
}
