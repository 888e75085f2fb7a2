/*
 * Shows a VPN connection report screen and offers a way to pick another server. The constructor
 * sets up a lazy view binding and a ConnectViewModel taken from a shared store, and reads two
 * intent flags only when first needed. setupViews observes the model's server and status LiveData.
 * The server fills the location label and flag image, and the status sets the title, message,
 * colour and whether the flag is greyed. The server button opens the server list through a loading
 * step that tries an ad. Both back and that button finish the activity after an ad call.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.toolx.extends_.VMStore;
import wang.tidy.wifi.linkbox.data.model.Server;
import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import wang.tidy.wifi.toolx.libs.AppPrefs;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.ColorIds;
import wang.tidy.wifi.toolx.libs.ConnectViewModel;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import androidx.core.content.ContextCompat;
import wang.tidy.wifi.toolx.libs.ContextUtils;
import wang.tidy.wifi.toolx.libs.DrawableIds;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import wang.tidy.wifi.toolx.libs.LoadingModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;
import wang.tidy.wifi.toolx.libs.VpnFailBinding;

/**
 * Overrides AdBaseActivity hooks for the toolbar, ad config, views and ad display. The binding,
 * the view model and the two intent flags are lazy, so nothing is inflated, resolved or read until
 * first used.
 */
public final class VpnFailActivity extends AdBaseActivity {
    /**
     * Inflated from this activity's layout inflater on the first getBinding call, then reused, so
     * every view reference in this class comes from one inflation.
     */
    public final Lazy binding;
    /**
     * Resolved on the first getViewModel call, from the store chosen in the constructor and the
     * registry's default factory.
     */
    public final Lazy viewModel;
    /**
     * Read once from the launching intent and false when the TOCONNECT extra is absent; it feeds
     * the connect flag in setupAdConfig.
     */
    public final Lazy toConnect = LazyKt.lazy(new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            return Boolean.valueOf(VpnFailActivity.this.getIntent().getBooleanExtra("TOCONNECT", false));
        }
    });
    /**
     * Same as toConnect but for the TOBOOSTER extra; either flag being true is enough for the
     * connect flag.
     */
    public final Lazy toBooster = LazyKt.lazy(new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            return Boolean.valueOf(VpnFailActivity.this.getIntent().getBooleanExtra("TOBOOSTER", false));
        }
    });

    public VpnFailActivity() {
        this.binding = LazyKt.lazy(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final VpnFailBinding invoke() {
                VpnFailBinding inflated = VpnFailBinding.inflate(VpnFailActivity.this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }
        });
        // Reuse the shared store registered under this key, creating it on first use
        VMStore store;
        // Presence is checked first, so the value fetched next is expected to be non-null;
        // checkNotNull throws if the key maps to null.
        if (ViewModelRegistry.getStores().keySet().contains("HONEYMIT")) {
            Object stored = ViewModelRegistry.getStores().get("HONEYMIT");
            Intrinsics.checkNotNull(stored);
            store = (VMStore) stored;
        } else {
            store = new VMStore();
            ViewModelRegistry.getStores().put("HONEYMIT", store);
        }
        // Each constructed activity is registered with the store, whether the store was just
        // created or reused.
        store.register(this);
        final VMStore viewModelStore = store;
        // The store lambda captures the local store chosen above, so the model comes from that
        // VMStore even if the registry entry under the key changes later.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectViewModel.class), new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final ViewModelStore invoke() {
                return viewModelStore.getViewModelStore();
            }
        }, new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final ViewModelProvider.Factory invoke() {
                return ViewModelRegistry.getDefaultFactory();
            }
        });
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public VpnFailBinding getBinding() {
        return (VpnFailBinding) this.binding.getValue();
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public AdmitAdView getBannerAdView() {
        // Hands the base class this layout's banner ad slot; the check fails fast if the binding
        // has no such view.
        AdmitAdView admitNativeBannerView = getBinding().admitNativeBannerView;
        Intrinsics.checkNotNullExpressionValue(admitNativeBannerView, "admitNativeBannerView");
        return admitNativeBannerView;
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public AdmitAdView getAdView() {
        AdmitAdView admitNativeView = getBinding().admitNativeView;
        Intrinsics.checkNotNullExpressionValue(admitNativeView, "admitNativeView");
        return admitNativeView;
    }

    public final ConnectViewModel getViewModel() {
        return (ConnectViewModel) this.viewModel.getValue();
    }

    public final boolean isToConnect() {
        return ((Boolean) this.toConnect.getValue()).booleanValue();
    }

    public final boolean isToBooster() {
        return ((Boolean) this.toBooster.getValue()).booleanValue();
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void setupToolbar() {
        MaterialToolbar linkboxToolbar = getBinding().linkboxToolbar;
        Intrinsics.checkNotNullExpressionValue(linkboxToolbar, "linkboxToolbar");
        setSupportActionBar(linkboxToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        statusBarHelper.setTransparentStatusBar(this);
        statusBarHelper.setPaddingTopEqualStatusBarHeight(this, linkboxToolbar);
        // System back is routed here: showInterOnce runs first, then this screen closes.
        addBackHandler(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                handleBack();
                return Unit.INSTANCE;
            }

            public final void handleBack() {
                AdmitActivity.showInterOnce$default(VpnFailActivity.this, false, null, 3, null);
                VpnFailActivity.this.finish();
            }
        });
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void setupAdConfig(Bundle bundle) {
        runWithConfig(new Function2() {
            @Override // Function2
            public Object invoke(Object config, Object referred) {
                invoke((AdPlacementConfig) config, ((Boolean) referred).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AdPlacementConfig ployConfig, boolean referred) {
                Intrinsics.checkNotNullParameter(ployConfig, "$this$ployConfig");
                ployConfig.updateNativeFlag(referred);
                ployConfig.updateAppOpenFlag(referred);
                // The connect flag is on only when ads are enabled and the screen was opened with
                // TOCONNECT or TOBOOSTER. The native and app-open flags just follow referred.
                ployConfig.updateConnectFlag(AppPrefs.from(VpnFailActivity.this).isAdEnabled()
                        && (VpnFailActivity.this.isToConnect() || VpnFailActivity.this.isToBooster()));
            }
        });
        // The config step runs before the base setup. Example: ads enabled and opened with only
        // TOBOOSTER gives a connect flag of true, while ads disabled gives false whatever the
        // extras say.
        super.setupAdConfig(bundle);
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void setupViews() {
        // A zero-saturation matrix renders the flag in grey; one filter instance is built here and
        // reused by every status update below.
        final ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        final ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        getViewModel().getServerLive().observe(this, new VpnFailFunctionObserver(new Function1() {
            @Override // Function1
            public Object invoke(Object value) {
                invoke((Server) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Server server) {
                // Example: city Paris and code FR give the label "Paris FR ", with a trailing
                // space.
                VpnFailActivity.this.getBinding().serverLocationText.setText(server.getCity() + ' ' + server.getCountryShort() + ' ');
                AppCompatImageView flagImage = VpnFailActivity.this.getBinding().countryFlagImage;
                AppCompatActivity activity = VpnFailActivity.this;
                Resources resources = activity.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append(server.getCountryShort());
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // The flag is looked up by name in mipmap, so "US" becomes "us". Lowercasing
                // follows a fixed locale, so "IT" is "it" whatever the device's language.
                String flagName = sb.toString().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(flagName, "toLowerCase(...)");
                // getIdentifier returns 0 when no mipmap has that name, so an unknown code clears
                // the image instead of leaving the previous server's flag.
                int flagId = resources.getIdentifier(flagName, "mipmap", VpnFailActivity.this.getPackageName());
                flagImage.setImageDrawable(flagId == 0 ? null : ContextCompat.getDrawable(activity, flagId));
            }
        }));
        // Status codes: 3 failed, 2 connecting, 4 connected, anything else disconnected
        getViewModel().getStatusLive().observe(this, new VpnFailFunctionObserver(new Function1() {
            @Override // Function1
            public Object invoke(Object value) {
                invoke((Integer) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer status) {
                // A null status fails every check and lands in the disconnected branch. Only
                // status 4 removes the grey filter and uses the normal background; every other
                // case keeps the fail look.
                if (status != null && status.intValue() == 3) {
                    VpnFailActivity.this.getBinding().titleText.setText("Connection failure?");
                    VpnFailActivity.this.getBinding().statusText.setText("Current proxy connection failed\nPlease select another node");
                    VpnFailActivity.this.getBinding().statusText.setTextColor(ContextCompat.getColor(VpnFailActivity.this, ColorIds.colorNegative));
                    VpnFailActivity.this.getBinding().countryFlagImage.setColorFilter(colorMatrixColorFilter);
                    VpnFailActivity.this.getBinding().countryFlagImage.setBackgroundResource(DrawableIds.ic_background_report_country_fail);
                } else if (status != null && status.intValue() == 2) {
                    VpnFailActivity.this.getBinding().titleText.setText("Connection failure?");
                    VpnFailActivity.this.getBinding().statusText.setText("Current proxy connecting\nPlease wait...");
                    VpnFailActivity.this.getBinding().statusText.setTextColor(ContextCompat.getColor(VpnFailActivity.this, ColorIds.colorMedium));
                    VpnFailActivity.this.getBinding().countryFlagImage.setColorFilter(colorMatrixColorFilter);
                    VpnFailActivity.this.getBinding().countryFlagImage.setBackgroundResource(DrawableIds.ic_background_report_country_fail);
                } else if (status != null && status.intValue() == 4) {
                    VpnFailActivity.this.getBinding().titleText.setText("Connection Speed too slow?");
                    VpnFailActivity.this.getBinding().statusText.setText("Congratulations\nCurrent proxy is Connected");
                    VpnFailActivity.this.getBinding().statusText.setTextColor(ContextCompat.getColor(VpnFailActivity.this, ColorIds.colorPositive));
                    VpnFailActivity.this.getBinding().countryFlagImage.setColorFilter(null);
                    VpnFailActivity.this.getBinding().countryFlagImage.setBackgroundResource(DrawableIds.ic_background_report_country);
                } else {
                    VpnFailActivity.this.getBinding().titleText.setText("Connection failure?");
                    VpnFailActivity.this.getBinding().statusText.setText("Current proxy disconnected\nYou can reconnect");
                    VpnFailActivity.this.getBinding().statusText.setTextColor(ContextCompat.getColor(VpnFailActivity.this, ColorIds.colorNegative));
                    VpnFailActivity.this.getBinding().countryFlagImage.setColorFilter(colorMatrixColorFilter);
                    VpnFailActivity.this.getBinding().countryFlagImage.setBackgroundResource(DrawableIds.ic_background_report_country_fail);
                }
            }
        }));
        MaterialButton serverBtn = getBinding().serverBtn;
        Intrinsics.checkNotNullExpressionValue(serverBtn, "serverBtn");
        // Taps on the server button open the server list via startLoadingActivity, with the view
        // helper throttling repeated clicks.
        ViewUtilsKt.setThrottledClick(serverBtn, 0L, new Function1() {
            @Override // Function1
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final VpnFailActivity vpnFailActivity = VpnFailActivity.this;
                // The first callback tries the servers.report ad, passing whether consent allows
                // ads, and returns loadAd's result to the loading step. The second callback runs
                // afterwards, loads an interstitial and closes this report screen.
                vpnFailActivity.startLoadingActivity(true, new LoadingModel(VpnServersActivity.class, "servers loading...", 4000L), Reflection.getOrCreateKotlinClass(ConfigActivity.class), new Function1() {
                    @Override // Function1
                    public Object invoke(Object value) {
                        return invoke((Intent) value);
                    }

                    public final Boolean invoke(Intent toActivity) {
                        Intrinsics.checkNotNullParameter(toActivity, "$this$toActivity");
                        return Boolean.valueOf(vpnFailActivity.loadAd("servers.report", ConsentGate.of(vpnFailActivity).isEnabled()));
                    }
                }, new Function1() {
                    @Override // Function1
                    public Object invoke(Object value) {
                        invoke(((Boolean) value).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(boolean throughLoading) {
                        vpnFailActivity.loadInterstitial();
                        vpnFailActivity.finish();
                    }
                });
            }
        }, 1, null);
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void showFallbackAd() {
        // The base fallback handling runs first, then showInterOnce is called with true, unlike
        // the false passed on back.
        super.showFallbackAd();
        AdmitActivity.showInterOnce$default(this, true, null, 2, null);
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void onAdShown(AdConfig adInfo, boolean isReward) {
        // isReward is unused. A reshow for the same placement happens only when canReshowDotAd allows it.
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        // On a yes, the reshow uses the placement taken from the shown ad's own config.
        if (canReshowDotAd(true, adInfo)) {
            AdmitActivity.reshowInterDot$default(this, adInfo.getPlacement(), null, 2, null);
        }
    }
}
