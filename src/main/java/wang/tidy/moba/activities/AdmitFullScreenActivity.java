/*
 * A final AdmitActivity that shows a single native ad, either full screen or in a compact dialog
 * layout. Launcher.start packs the placement (suffixed ".N") and a dialog flag into intent extras.
 * Lazy fields read those extras back on first use, and the placement serves as the page tag. In
 * observeTheme, ConfigureAction is applied through runWithConfig before the base setup runs, and
 * the layout chosen by the dialog flag becomes the content view. The close button stops the native
 * ad and finishes the activity, while the back gesture is swallowed.
 */
package wang.tidy.moba.activities;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import wang.tidy.wifi.toolx.libs.AdmitIds;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import wang.tidy.wifi.toolx.libs.AdmitFullNativeBinding;
import wang.tidy.wifi.toolx.libs.AdmitInterNativeLiteBinding;

public final class AdmitFullScreenActivity extends AdmitActivity {
    /**
     * Holds the entry point other screens use to open this activity.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Reads the intent on first access rather than at construction, when no intent is attached
     * yet.
     */
    public final Lazy placement = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            String placement;
            placement = AdmitFullScreenActivity.readPlacement(AdmitFullScreenActivity.this);
            return placement;
        }
    });
    public final Lazy isDialog = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            boolean dialog;
            dialog = AdmitFullScreenActivity.readIsDialog(AdmitFullScreenActivity.this);
            return Boolean.valueOf(dialog);
        }
    });
    /**
     * Inflated once. The layout depends on isDialog, so that flag is read before the binding is
     * built.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            ViewBinding binding;
            binding = AdmitFullScreenActivity.inflateBinding(AdmitFullScreenActivity.this);
            return binding;
        }
    });

    public final ViewBinding getBinding() {
        return (ViewBinding) this.binding.getValue();
    }

    public final boolean isDialog() {
        return ((Boolean) this.isDialog.getValue()).booleanValue();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public static void startDefault(Launcher launcher, Context context, String placement, boolean isDialog, int mask, Object marker) {
            // Only bit 2 (mask 4) is checked, defaulting isDialog to false; context and placement
            // have no defaults, and marker is ignored.
            if ((mask & 4) != 0) {
                isDialog = false;
            }
            launcher.start(context, placement, isDialog);
        }

        public final void start(Context context, String placement, boolean isDialog) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intent intent = new Intent(context, (Class<?>) AdmitFullScreenActivity.class);
            // The ".N" suffix is appended here. For example, "exit" arrives as "exit.N", and getPageTag()
            // returns it as the tag.
            intent.putExtra("PLACEMENT", placement + ".N");
            intent.putExtra("IS_DIALOG", isDialog);
            context.startActivity(intent);
        }
    }

    /**
     * Body of the back callback. Because the callback is enabled and does nothing, the back
     * gesture does not close the screen.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        public final void perform() {
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    public static final class ConfigureAction extends Lambda implements Function2 {
        public static final ConfigureAction INSTANCE = new ConfigureAction();

        public ConfigureAction() {
            super(2);
        }

        @Override
        public Object invoke(Object config, Object referred) {
            invoke((AdPlacementConfig) config, ((Boolean) referred).booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * Ad config flags applied before super.observeTheme sets up ads. The true/false pattern must be in
         * place before that call.
         */
        public final void invoke(AdPlacementConfig ployConfig, boolean referred) {
            Intrinsics.checkNotNullParameter(ployConfig, "$this$ployConfig");
            // The referred flag is not used, so these settings are the same whether or not the
            // user is referred.
            ployConfig.setNativeEnabled(true);
            ployConfig.updateNativeFlag(true);
            ployConfig.setInterstitialEnabled(false);
            ployConfig.updateInterstitialFlag(false);
            ployConfig.setSplashEnabled(false);
            ployConfig.updateNativeBannerFlag(true);
        }
    }

    @Override
    public String getPageTag() {
        return (String) this.placement.getValue();
    }

    @Override
    public AdmitAdView getPrimaryAdView() {
        // Looks the view up in whichever layout was inflated, so both layouts need an
        // admit_native_view. Otherwise findViewById returns null.
        return (AdmitAdView) findViewById(AdmitIds.admit_native_view);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        View closeBtn = findViewById(AdmitIds.closeBtn);
        Intrinsics.checkNotNullExpressionValue(closeBtn, "findViewById(...)");
        // The 1 is a default mask, so the 0L argument is replaced by ViewUtilsKt.setThrottledClick's own default.
        ViewUtilsKt.setThrottledClick(closeBtn, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                ((AdmitAdView) AdmitFullScreenActivity.this.findViewById(AdmitIds.admit_native_view)).stopAd();
                AdmitFullScreenActivity.this.finish();
            }
        }, 1, null);
        // Registered with this activity as the lifecycle owner, so the dispatcher drops it when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NoOpAction.INSTANCE.invoke();
            }
        });
    }

    @Override
    public void observeTheme(Bundle bundle) {
        // The config must be applied before super.observeTheme(bundle), which may start loading ads with it.
        runWithConfig(ConfigureAction.INSTANCE);
        super.observeTheme(bundle);
        // The result is discarded. The call only resolves the flag early, and getBinding would
        // read it anyway.
        isDialog();
        // The first getBinding call inflates the layout chosen above.
        setContentView(getBinding().getRoot());
    }

    static ViewBinding inflateBinding(final AdmitFullScreenActivity activity) {
        if (activity.isDialog()) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            return AdmitInterNativeLiteBinding.inflate(layoutInflater);
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return AdmitFullNativeBinding.inflate(layoutInflater);
    }

    @Override
    public boolean onNavigateUp() {
        // Reports the up navigation as handled without navigating anywhere.
        return true;
    }

    static String readPlacement(AdmitFullScreenActivity activity) {
        String placement = activity.getIntent().getStringExtra("PLACEMENT");
        // Falls back to the fixed tag "AdMitFullNativeActivity" when the activity was started
        // without a PLACEMENT extra.
        return placement == null ? "AdMitFullNativeActivity" : placement;
    }

    static boolean readIsDialog(AdmitFullScreenActivity activity) {
        // Without the extra, the full-screen layout is used.
        return activity.getIntent().getBooleanExtra("IS_DIALOG", false);
    }
}
