/*
 * Shows the state of the VPN link to the server that ServerManager reports as current, and opens
 * server switching from a button. The shared ConnectViewModel's status LiveData drives the texts,
 * colours and flag styling. A main-thread handler ticks the connected duration once a second while
 * that status is 4. ConnectionMonitor calls back with traffic figures that become the download and
 * upload speed labels. onResume starts the ticking and monitoring, and onPause stops both.
 * startProgressAnimation dereferences server, so it needs onCreateContent to have set it first.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import wang.tidy.wifi.toolx.libs.TimeFormatter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.toolx.extends_.VMStore;
import wang.tidy.wifi.linkbox.data.model.Server;
import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.ColorIds;
import wang.tidy.wifi.toolx.libs.ConnectionMonitor;
import wang.tidy.wifi.toolx.libs.ConnectViewModel;
import wang.tidy.wifi.toolx.libs.ContextUtils;
import wang.tidy.wifi.toolx.libs.DrawableIds;
import androidx.core.content.ContextCompat;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.LazyKt;
import wang.tidy.wifi.toolx.libs.LoadingModel;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import wang.tidy.wifi.toolx.libs.AppPrefs;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.jvm.internal.Reflection;
import wang.tidy.wifi.toolx.libs.ServerManager;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;
import wang.tidy.wifi.toolx.libs.VpnStatusBinding;
import wang.tidy.wifi.vnba.core.OpenVPNService;

/**
 * Displays the current VPN connection status and lets the user
 * switch servers.
 */
public final class VpnStatusActivity extends AdBaseActivity
        implements ConnectionMonitor.Listener {

    // ── ViewBinding ───────────────────────────────────────────────────────
    public final Lazy binding = LazyKt.lazy(this::bindLayout);

    /**
     * Runs only once, from the lazy binding, so every getBinding call returns the same inflated
     * views.
     */
    private VpnStatusBinding bindLayout() {
        VpnStatusBinding inflated = VpnStatusBinding.inflate(
                getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    }

    /**
     * The first call inflates the layout; later calls reuse it.
     */
    @Override
    public VpnStatusBinding getBinding() {
        return (VpnStatusBinding) binding.getValue();
    }

    // ── State flags ───────────────────────────────────────────────────────
    /** Whether the activity was started with the connect flag. */
    public final Lazy toConnect = LazyKt.lazy(
            () -> getIntent().getBooleanExtra("TOCONNECT", false));

    /** Whether the activity was started with the booster flag. */
    public final Lazy toBooster = LazyKt.lazy(
            () -> getIntent().getBooleanExtra("TOBOOSTER", false));

    /**
     * Set from ServerManager in onCreateContent. It stays null until then, and
     * startProgressAnimation would fail on it.
     */
    public Server server;

    // ── ViewModel ─────────────────────────────────────────────────────────
    public final Lazy viewModel;

    /**
     * Every instance registers with one shared store kept in the registry under "HONEYMIT", so a
     * ConnectViewModel obtained here is the same one other activities using that key see, and
     * its state outlives this activity.
     */
    public VpnStatusActivity() {
        // The view-model store is shared through a registry under a fixed key
        VMStore store;
        // An existing store is reused rather than replaced, so put runs only when the key is
        // absent.
        if (ViewModelRegistry.getStores().keySet().contains("HONEYMIT")) {
            Object stored = ViewModelRegistry.getStores().get("HONEYMIT");
            // Guards against the key being present but mapped to null.
            Intrinsics.checkNotNull(stored);
            store = (VMStore) stored;
        } else {
            store = new VMStore();
            ViewModelRegistry.getStores().put("HONEYMIT", store);
        }
        store.register(this);
        // The view model is built on the first getViewModel call, in the shared store, using the
        // registry's default factory.
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(
                        ConnectViewModel.class),
                () -> store.getViewModelStore(),
                () -> ViewModelRegistry.getDefaultFactory());
    }

    public final ConnectViewModel getViewModel() {
        return (ConnectViewModel) this.viewModel.getValue();
    }

    // ── Connection monitor ────────────────────────────────────────────────
    public final Lazy monitor = LazyKt.lazy(
            () -> new ConnectionMonitor());

    public final ConnectionMonitor getMonitor() {
        return (ConnectionMonitor) this.monitor.getValue();
    }

    // ── Handlers ──────────────────────────────────────────────────────────
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept apart from handler so that updateTimer can cancel only its own pending tick.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Native and app-open flags follow enabled. The connect flag is on only when prefs allow
        // ads and the intent carried TOCONNECT or TOBOOSTER. For example, ads allowed with
        // TOBOOSTER=true gives true, and ads allowed with neither extra gives false. This is
        // registered before super.onCreateContent runs.
        runWithConfig((config, enabled) -> {
            AdPlacementConfig ployConfig = config;
            boolean flag = ((Boolean) enabled).booleanValue();
            Intrinsics.checkNotNullParameter(ployConfig, "$this$ployConfig");
            ployConfig.updateNativeFlag(flag);
            ployConfig.updateAppOpenFlag(flag);
            ployConfig.updateConnectFlag(
                    AppPrefs.from(this).isAdEnabled()
                    && (isConnectRequested() || isBoosterRequested()));
            return Unit.INSTANCE;
        });
        super.onCreateContent(savedInstanceState);
        server = ServerManager.INSTANCE.getCurrentServer();
    }

    @Override
    public void startProgressAnimation() {
        // A saturation of 0 makes a greyscale filter. The non-connected states apply it to the
        // flag, and state 4 clears it.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        ColorMatrixColorFilter colorFilter =
                new ColorMatrixColorFilter(colorMatrix);

        // For example, "IT" and "Rome" become "IT Rome".
        getBinding().reportCountry.setText(
                server.getCountryShort() + " " + server.getCity());

        // The flag is the mipmap named by the country code in lower case (a fixed locale, so "IT"
        // is "it" whatever the device's language); getIdentifier returns 0 when there is none,
        // and no flag is shown then.
        int flagId = getResources().getIdentifier(
                String.valueOf(server.getCountryShort())
                        .toLowerCase(Locale.ROOT),
                "mipmap",
                getPackageName());
        getBinding().reportIcon.setImageDrawable(
                flagId == 0 ? null : ContextCompat.getDrawable(this, flagId));

        // The observer is bound to this activity's lifecycle. Status 3 means failed, 2 connecting
        // and 4 connected, and any other value, including null, is shown as disconnected.
        getViewModel().getStatusLive().observe(
                this, new LiveDataObserver(value -> {
            Integer state = (Integer) value;
            // The null check comes before unboxing, so a null status falls through to the
            // disconnected branch instead of throwing.
            if (state != null && state == 3) {
                getBinding().connectTips.setText("Connection failure?");
                getBinding().reportStatus.setText(
                        "Current proxy connection failed\n"
                        + "Please select another node");
                getBinding().reportStatus.setTextColor(
                        ContextCompat.getColor(this, ColorIds.colorNegative));
                getBinding().reportIcon.setColorFilter(colorFilter);
                getBinding().reportIcon.setBackgroundResource(
                        DrawableIds.ic_background_report_country_fail);
            } else if (state != null && state == 2) {
                getBinding().connectTips.setText("Connection failure?");
                getBinding().reportStatus.setText(
                        "Current proxy connecting\n"
                        + "Please wait...");
                getBinding().reportStatus.setTextColor(
                        ContextCompat.getColor(this, ColorIds.colorMedium));
                getBinding().reportIcon.setColorFilter(colorFilter);
                getBinding().reportIcon.setBackgroundResource(
                        DrawableIds.ic_background_report_country_fail);
            } else if (state != null && state == 4) {
                getBinding().connectTips.setText(
                        "Connection Speed too slow?");
                getBinding().reportStatus.setText(
                        "Congratulations\n"
                        + "Current proxy is Connected");
                getBinding().reportStatus.setTextColor(
                        ContextCompat.getColor(this, ColorIds.colorPositive));
                getBinding().reportIcon.setColorFilter(null);
                getBinding().reportIcon.setBackgroundResource(
                        DrawableIds.ic_background_report_country);
            } else {
                getBinding().connectTips.setText("Connection failure?");
                getBinding().reportStatus.setText(
                        "Current proxy disconnected\n"
                        + "You can reconnect");
                getBinding().reportStatus.setTextColor(
                        ContextCompat.getColor(this, ColorIds.colorNegative));
                getBinding().reportIcon.setColorFilter(colorFilter);
                getBinding().reportIcon.setBackgroundResource(
                        DrawableIds.ic_background_report_country_fail);
            }
            return Unit.INSTANCE;
        }));

        // The button opens a loading screen for VpnServersActivity with its message and a 4000 ms
        // value, with ConfigActivity as the next class. The first callback requests the
        // "servers.report" ad, passing whether ConsentGate is enabled. The second loads an
        // interstitial and closes this screen.
        ViewUtilsKt.setThrottledClick(getBinding().serverButton, 0L, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");
            LoadingModel loadingModel = new LoadingModel(
                    VpnServersActivity.class, "servers loading...", 4000L);
            final KClass nextClass = Reflection.getOrCreateKotlinClass(ConfigActivity.class);
            startLoadingActivity(
                    true, loadingModel, nextClass,
                    (intent) -> loadAd(
                            "servers.report", ConsentGate.of(this).isEnabled()),
                    (result) -> {
                        loadInterstitial();
                        finish();
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    public void onAdFailed(AdConfig adInfo, boolean isReward) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // The dot interstitial is re-shown for the failed placement only when canReshowDotAd
        // allows it.
        if (canReshowDotAd(true, adInfo)) {
            AdmitActivity.reshowInterDot$default(
                    this, adInfo.getPlacement(),
                    null, 2, null);
        }
    }

    public final void updateTimer() {
        // Clearing any pending tick first stops repeated calls, from onResume and from the method
        // itself, from running two loops at once.
        timerHandler.removeCallbacksAndMessages(null);
        Integer state = (Integer) getViewModel().getStatusLive().getValue();
        // Any status other than 4, including null, shows zeros and does not reschedule, which ends
        // the loop.
        if (state == null || state != 4) {
            getBinding().reportDuration.setText(
                    "00:00:00");
            return;
        }
        // The duration value is formatted into hours, minutes and seconds by a three-field
        // pattern, e.g. 3725 seconds as "01:02:05" if formatDuration returns those parts.
        getBinding().reportDuration.setText(
                TimeFormatter.formatDuration(true,
                        "%02d:%02d:%02d",
                        getViewModel().getConnectedAt()));
        // The method reposts itself every 1000 ms while connected. onPause removes the pending
        // tick.
        timerHandler.postDelayed(this::updateTimer, 1000);
    }

    @Override
    public void onTrafficUpdate(long down, long up, long downDelta, long upDelta) {
        // Each delta is halved before formatting; for example, a downDelta of 4096 becomes 2048.
        // The down and up totals are not used.
        String downSpeed = OpenVPNService.humanReadableByteCount(downDelta / 2, true,
                getResources());
        String upSpeed = OpenVPNService.humanReadableByteCount(upDelta / 2, true,
                getResources());
        // The formatted strings are built here, and the labels are set through runOnUiThread
        // because views must be changed on the main thread.
        runOnUiThread(() -> updateSpeedText(this, downSpeed, upSpeed));
    }

    /**
     * Writes both speed labels on the UI thread with the values prepared in onTrafficUpdate.
     */
    private static void updateSpeedText(VpnStatusActivity activity, String downSpeed, String upSpeed) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().reportDownload.setText(downSpeed);
        activity.getBinding().reportUpload.setText(upSpeed);
    }

    @Override
    public void setUpWindow() {
        // The layout toolbar becomes the action bar with an up arrow. It gets padding equal to the
        // status bar height because the status bar is made transparent.
        MaterialToolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "linkboxToolbar");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper.INSTANCE.setTransparentStatusBar(this);
        StatusBarHelper.INSTANCE.setPaddingTopEqualStatusBarHeight(this, toolbar);
        // The navigation click is routed to the back dispatcher, so the up arrow and the system
        // back both reach the handler below.
        ViewUtilsKt.setThrottledNavigationClick(toolbar, 0L, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");
            VpnStatusActivity.this.getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        }, 1, null);

        // Going back requests the interstitial through showInterOnce, then closes the activity.
        addBackHandler(() -> {
            AdmitActivity.showInterOnce$default(this, false, null, 3, null);
            finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * Read lazily from the intent extra and defaulting to false, so the value is fixed for the
     * life of the activity.
     */
    public final boolean isConnectRequested() {
        return ((Boolean) this.toConnect.getValue()).booleanValue();
    }

    public final boolean isBoosterRequested() {
        return ((Boolean) this.toBooster.getValue()).booleanValue();
    }

    /**
     * After the parent's handling, showInterOnce is called with its first argument set to true.
     */
    @Override
    public void onAdHidden() {
        super.onAdHidden();
        AdmitActivity.showInterOnce$default(
                this, true, null, 2, null);
    }

    // ── Ad views ──────────────────────────────────────────────────────────

    @Override
    public AdmitAdView getAdView() {
        // Returns the layout's native ad view as the main ad slot.
        AdmitAdView admitAdView = getBinding().nativeAd;
        Intrinsics.checkNotNullExpressionValue(admitAdView, "admitNativeView");
        return admitAdView;
    }

    @Override
    public AdmitAdView getNativeAdView() {
        // Returns the layout's native banner view as the second ad slot.
        AdmitAdView admitNativeBannerView = getBinding().nativeBannerAd;
        Intrinsics.checkNotNullExpressionValue(admitNativeBannerView, "admitNativeBannerView");
        return admitNativeBannerView;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    public void onResume() {
        // The timer restarts at once, then this activity is registered as a listener and
        // monitoring starts. onPause undoes these steps in reverse order.
        super.onResume();
        updateTimer();
        ConnectionMonitor.Companion.register(this);
        getMonitor().start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the monitor before unregistering and clearing both handlers means no traffic
        // update or timer tick runs while the activity is paused.
        getMonitor().stop();
        ConnectionMonitor.Companion.unregister(this);
        this.handler.removeCallbacksAndMessages(null);
        this.timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
