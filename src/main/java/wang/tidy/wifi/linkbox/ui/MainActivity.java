/*
 * Home screen that lists nearby Wi-Fi networks and connects to the one the user picks. initViews
 * wires the list adapter and a reusable connect popup. It also builds a WifiLifecycleHelper whose
 * WifiProxy gets four callbacks: a permission request, list updates that are debounced into
 * refreshWifiList, an ignored boolean, and a connect callback. Submitting a password starts a
 * connection, stores pendingSsid and arms a five-second timeout. Whichever comes first, the
 * connect callback or the timeout, runs reportConnectResult, which compares SSIDs and opens
 * WifiReportActivity. Both main-looper handlers are cleared on destroy.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import wang.tidy.wifi.toolx.libs.IntentsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import wang.tidy.toolx.core.FlowBus;
import wang.tidy.wifi.linkbox.toolx.wifi.WifiLifecycleHelper;
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean;
import wang.tidy.wifi.linkbox.ui.connect.ConnectPopup;
import wang.tidy.wifi.toolx.libs.ActivityMainBinding;
import wang.tidy.wifi.toolx.libs.BaseActivity;
import wang.tidy.wifi.toolx.libs.AppStrings;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import wang.tidy.wifi.toolx.libs.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.lxj.xpopup.XPopup;
import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.wifi.toolx.libs.ScreenUtils;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.ToastUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;
import wang.tidy.wifi.toolx.libs.WifiListAdapter;
import wang.tidy.wifi.toolx.libs.WifiProxy;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;

public final class MainActivity extends AdBaseActivity {
    /**
     * Carries only the delayed list render. It is cleared before each post, so only the newest
     * list is drawn.
     */
    public final Handler refreshHandler;

    /**
     * Carries only the connect timeout. reportConnectResult and each new submit clear it.
     */
    public final Handler timeoutHandler;

    public final Lazy binding = LazyKt.lazy(new Function0<ActivityMainBinding>() {

        @Override
        public ActivityMainBinding invoke() {
            return ActivityMainBinding.inflate(getLayoutInflater());
        }
    });

    public WifiLifecycleHelper wifiHelper;
    public WifiListAdapter recyclerAdapter;
    public BasePopupView connectView;

    /**
     * SSID of the network being joined. It is non-null from password submit until
     * reportConnectResult consumes it, and while set it blocks new item taps.
     */
    public String pendingSsid;

    public MainActivity() {
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.refreshHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * True for the whole span between submit and report, which makes list taps show a toast
     * instead of the popup.
     */
    public final boolean isConnecting() {
        return pendingSsid != null;
    }

    /**
     * Reached from both the connect callback and the timeout. The first caller consumes
     * pendingSsid, so the second finds it empty and does nothing.
     */
    public final void reportConnectResult() {
        String pendingSsid = this.pendingSsid;
        if (!TextUtils.isEmpty(pendingSsid)) {
            // Cancels a still-pending timeout so a callback-driven report is not followed by a
            // second run.
            timeoutHandler.removeCallbacksAndMessages(null);
            this.pendingSsid = null;

            String currentSsid = wifiHelper.getWifiInfo().getSSID();
            // getSSID() returns the name wrapped in quotes
            String cleanSsid = StringsKt.replace(currentSsid, "\"", "", false);
            // Example: pendingSsid "Home" with getSSID returning "\"Home\"" strips to "Home" and
            // gives true. If the device is still on "Office", the result is false.
            boolean isSuccess = Intrinsics.areEqual(pendingSsid, cleanSsid);

            Intent intent = IntentsKt.intentOf(this, Reflection.getOrCreateKotlinClass(WifiReportActivity.class));
            intent.putExtra("SSID", pendingSsid);
            intent.putExtra("isSuccess", isSuccess);
            // After navigation, the callback resets the connect flag in the ad placement config.
            // It shows an interstitial only when one is ready.
            toActivity(intent, true, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    runWithConfig(new Function2<AdPlacementConfig, Boolean, Unit>() {
                        @Override
                        public Unit invoke(AdPlacementConfig config, Boolean referred) {
                            config.updateConnectFlag(false);
                            return Unit.INSTANCE;
                        }
                    });
                    if (isInterstitialReady(null)) {
                        AdmitActivity.showInterOnce$default(MainActivity.this, false, null, 3, null);
                    }
                    return Unit.INSTANCE;
                }
            });
            // The popup is kept rather than destroyed on dismiss, so it can be shown again for the
            // next network.
            connectView.dismiss();
        }
    }

    /**
     * Uses the first CONNECTED entry as the current network. If none exists, it falls back to a
     * DISCONNECT placeholder named "<unknown ssid>". Example: an empty list gives the placeholder,
     * "Not Connected" and the empty-data tip. A list whose second entry "Cafe" is CONNECTED shows
     * "Cafe", "Encrypted" and hides the tip.
     */
    public final void refreshWifiList(List<WifiBean> list) {
        WifiBean wifi;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                wifi = null;
                break;
            }
            wifi = (WifiBean) it.next();
            if (wifi.getConnectStatus() == WifiBean.ConnectStatus.CONNECTED) {
                break;
            }
        }
        if (wifi == null) {
            wifi = new WifiBean("<unknown ssid>", 0, null, null, null, false, WifiBean.ConnectStatus.DISCONNECT);
        }

        // Only the placeholder name yields "Not Connected"; any other name shows "Encrypted".
        if (Intrinsics.areEqual(wifi.getWifiName(), "<unknown ssid>")) {
            getBinding().wifiStatusText.setText("Not Connected");
        } else {
            getBinding().wifiStatusText.setText("Encrypted");
        }

        Logger.Companion.log("Home Fragment WifiProxy refreshList 刷新数量 :" + list.size() + " , " + wifi.getWifiName());
        getBinding().wifiNameText.setText(wifi.getWifiName());

        // The tip is made non-clickable on both branches. Only the permission-denied path makes it
        // clickable.
        if (!list.isEmpty()) {
            getBinding().tipText.setClickable(false);
            getBinding().tipText.setVisibility(View.GONE);
        } else {
            getBinding().tipText.setClickable(false);
            getBinding().tipText.setText(getString(AppStrings.text_wifi_empty_data));
            getBinding().tipText.setVisibility(View.VISIBLE);
        }
        // The adapter always receives the full list, including the connected entry shown in the
        // header.
        recyclerAdapter.setList(list);
    }

    @Override
    public void observeEvents() {
        // Any value posted on this bus key resets the connect flag; the boolean payload itself is
        // not read.
        FlowBus.INSTANCE.<Boolean>with("KEY_EVENT_NO_INTERSTITIAL").observe(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean enabled) {
                runWithConfig(new Function2<AdPlacementConfig, Boolean, Unit>() {
                    @Override
                    public Unit invoke(AdPlacementConfig config, Boolean referred) {
                        config.updateConnectFlag(false);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initToolbar() {
        MaterialToolbar toolbar = getBinding().linkboxToolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper.INSTANCE.setTransparentStatusBar(this);
        StatusBarHelper.INSTANCE.setPaddingTopEqualStatusBarHeight(this, toolbar);
        ViewVisibility.setOnSingleClick(toolbar, 500L, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                // The tap goes through the back dispatcher, the same route as the system Back
                // action, rather than finishing here.
                getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
        });
        addBackHandler(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initViews() {
        RecyclerView wifiRecyclerView = getBinding().wifiRecyclerView;

        LinearLayoutManager recyclerManager = new LinearLayoutManager(this);
        wifiRecyclerView.setLayoutManager(recyclerManager);
        WifiListAdapter adapter = new WifiListAdapter();
        recyclerAdapter = adapter;
        wifiRecyclerView.setAdapter(adapter);
        // On submit, the popup hides the keyboard, starts the connection, records the target SSID
        // and arms the timeout.
        ConnectPopup connectPopup = new ConnectPopup(this, new Function2<WifiBean, String, Unit>() {
            @Override
            public Unit invoke(WifiBean wifiBean, String password) {
                CoordinatorLayout root = getBinding().getRoot();
                closeVirtualKeyBoard(root);
                wifiHelper.connectWifi(wifiBean, password);
                pendingSsid = wifiBean.getSsid();

                // Report the result if no connection callback arrives within five seconds
                timeoutHandler.removeCallbacksAndMessages(null);
                // Clearing before posting makes a resubmit restart the full five-second window
                // instead of stacking two timeouts.
                timeoutHandler.postDelayed(() -> reportConnectResult(), 5000L);
                return Unit.INSTANCE;
            }
        });

        // Built once and reused. The same ConnectPopup gets a new WifiBean per tap. Maximum height
        // is 90% of the screen, so a 2000 px screen gives 1800 px.
        XPopup.Builder builder = new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .maxHeight((int) (ScreenUtils.getScreenHeight(this) * 0.9F));
        BasePopupView popupView = builder.asCustom(connectPopup);
        this.connectView = popupView;

        recyclerAdapter.setOnItemClickListener((listAdapter, view, position) -> {
            MainActivity activity = MainActivity.this;
            // While a connection is pending, every tap only shows a toast, so a second connect
            // cannot start.
            if (isConnecting()) {
                ToastUtils.showToast(activity, "connecting...", Toast.LENGTH_SHORT);
            } else {
                Object item = listAdapter.getData().get(position);
                // Items that are not WifiBean are ignored.
                if (item instanceof WifiBean) {
                    connectPopup.setWifiBean((WifiBean) item);

                    // The popup is shown only after the overlay permission is granted. If it is
                    // denied, nothing opens.
                    PermissionX.init(activity)
                        .permissions("android.permission.SYSTEM_ALERT_WINDOW")
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, "Linkbox requires your permission to use it normally", "Allow", "Deny");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                connectView.show();
                            }
                        });
                }
            }
        });

        // The helper registers itself as a lifecycle observer, so the permission callback below
        // first runs at ON_CREATE through startWifi.
        wifiHelper = new WifiLifecycleHelper(this, new WifiProxy(this, new Function2<String[], Function1<? super Boolean, Unit>, Unit>() {
            @Override
            public Unit invoke(String[] permissions, Function1<? super Boolean, Unit> callback) {
                // If everything is already granted, the callback gets true at once and no dialog
                // appears.
                boolean isGranted = PermissionUtils.hasPermissions(MainActivity.this, Arrays.copyOf(permissions, permissions.length));
                if (isGranted) {
                    callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }

                PermissionX.init(MainActivity.this)
                    .permissions(Arrays.copyOf(permissions, permissions.length))
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, "Holit requires your permission to use it normally", "Allow", "Deny");
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "Holit needs following permissions to continue", "Allow", "Cancel");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            getBinding().tipText.setVisibility(View.GONE);
                            getBinding().tipText.setClickable(false);
                            callback.invoke(Boolean.TRUE);
                        } else {
                            // On denial, the tip shows the auth text and becomes tappable. A tap
                            // calls refreshWifi, which asks for the permissions again.
                            getBinding().tipText.setText(MainActivity.this.getString(AppStrings.text_wifi_auth_no_grant));
                            getBinding().tipText.setVisibility(View.VISIBLE);
                            getBinding().tipText.setClickable(true);
                            getBinding().tipText.setOnClickListener(view -> {
                                wifiHelper.refreshWifi();
                            });
                            callback.invoke(Boolean.FALSE);
                        }
                    });
                return Unit.INSTANCE;
            }
        }, new Function1<List<WifiBean>, Unit>() {
            @Override
            public Unit invoke(List<WifiBean> list) {
                // Debounce list updates before rendering them
                refreshHandler.removeCallbacksAndMessages(null);
                // Example: updates at 0 s, 1.0 s and 2.0 s leave only the third posted. Its
                // captured list renders at 3.5 s.
                refreshHandler.postDelayed(() -> refreshWifiList(list), 1500L);
                return Unit.INSTANCE;
            }
        }, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean value) {
                // This boolean notification is accepted and ignored.
                return Unit.INSTANCE;
            }
        }, new Function2<WifiBean, String, Unit>() {
            @Override
            public Unit invoke(WifiBean wifiBean, String ssid) {
                // Both arguments are ignored. Success is judged from the current connection info
                // inside reportConnectResult.
                reportConnectResult();
                return Unit.INSTANCE;
            }
        }));

        getBinding().analysisEntry.setOnClickListener(view -> {
            // Opens WifiAnalysisActivity with a callback that shows an interstitial once.
            BaseActivity.toActivity$default(MainActivity.this, IntentsKt.intentOf(this, Reflection.getOrCreateKotlinClass(WifiAnalysisActivity.class)), false, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdmitActivity.showInterOnce$default(MainActivity.this, false, null, 3, null);
                    return Unit.INSTANCE;
                }
            }, 2, null);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending timeout or list refresh must not run on the destroyed screen.
        timeoutHandler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public ActivityMainBinding getBinding() {
        // The Lazy field is untyped, so its value is cast to the main binding.
        return (ActivityMainBinding) binding.getValue();
    }
}
