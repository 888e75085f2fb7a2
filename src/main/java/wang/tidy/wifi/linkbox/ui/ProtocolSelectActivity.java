/*
 * Shows four radio buttons for choosing a connection protocol, which is stored in a
 * ProtocolViewModel as 1 Auto, 2 IKEv2, 3 TCP or 4 UDP. The view model lives in a VMStore kept in
 * the registry's shared map under a fixed key, so a later instance of this screen reuses the same
 * store and view model. initListeners observes the stored protocol to check the matching radio,
 * and the radio group listener writes a new choice back while ignoring its first callback. After a
 * choice the screen either goes back or shows a reconnect toast, depending on the app state.
 */
package wang.tidy.wifi.linkbox.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.toolx.extends_.VMStore;
import wang.tidy.wifi.toolx.libs.ActivityProtocolSelectBinding;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.AppState;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.LayoutIds2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.ProtocolViewModel;
import wang.tidy.wifi.toolx.libs.ToastHelper;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;

/**
 * 协议选择页：在 Auto/IKEv2/TCP/UDP 之间切换协议。
 */
public final class ProtocolSelectActivity extends AdBaseActivity {

    /**
     * Holds the ActivityProtocolSelectBinding, inflated on the first getBinding call for the same
     * reason as in other screens: the inflater is not ready during construction.
     */
    public final Lazy binding;
    public final Lazy viewModel;
    // 首次选中回调只做标记，不处理
    public boolean checkListenerArmed;

    public ProtocolSelectActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ActivityProtocolSelectBinding invoke() {
                ActivityProtocolSelectBinding inflated = ActivityProtocolSelectBinding.inflate(ProtocolSelectActivity.this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
        // 从共享表中取出或创建该键对应的 VMStore
        VMStore store;
        // Looks up the store under the fixed key, creating and saving it the first time; later
        // constructions reuse it, so the view model outlives any one activity instance.
        if (ViewModelRegistry.getStores().keySet().contains("HONEYMIT")) {
            Object stored = ViewModelRegistry.getStores().get("HONEYMIT");
            Intrinsics.checkNotNull(stored);
            store = (VMStore) stored;
        } else {
            store = new VMStore();
            ViewModelRegistry.getStores().put("HONEYMIT", store);
        }
        store.register(this);
        // ViewModelLazy builds the ProtocolViewModel on the first getViewModel call from the
        // shared store and, since null is passed, the registry's default factory.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProtocolViewModel.class), new ViewModelStoreSupplier(store), new DefaultFactoryProvider(null));
    }

    @Override
    public AdmitAdView getAdView() {
        // The ad container comes from this screen's binding.
        AdmitAdView admitAdView = getBinding().admitNativeView;
        Intrinsics.checkNotNullExpressionValue(admitAdView, "admitNativeView");
        return admitAdView;
    }

    @Override
    public void initViews() {
        MaterialToolbar materialToolbar = getBinding().linkboxToolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "linkboxToolbar");
        setSupportActionBar(materialToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper toolbarStyler = StatusBarHelper.INSTANCE;
        toolbarStyler.setTransparentStatusBar(this);
        toolbarStyler.setPaddingTopEqualStatusBarHeight(this, materialToolbar);
        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Asks for an interstitial once, then finishes the activity whether or not an ad
                // appeared.
                AdmitActivity.showInterOnce$default(ProtocolSelectActivity.this, false, null, 3, null);
                ProtocolSelectActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        addBackHandler(new BackAction());
    }

    @Override
    public void initConfig(Bundle bundle) {
        // This configurer sets only the native and interstitial switches; the banner switch is
        // left as the base config has it.
        runWithConfig(ProtocolSelectConfigurer.INSTANCE);
        super.initConfig(bundle);
    }

    @Override
    public void initListeners() {
        // The observer below is tied to this activity's lifecycle, so updates reach it only while
        // the activity is at least started, and it is removed on destroy.
        LiveData protocolData = getViewModel().getProtocolData();
        final class ProtocolRenderer extends Lambda implements Function1 {
            ProtocolRenderer() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Integer) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer protocol) {
                // Maps the stored code to a radio: 1 Auto, 2 IKEv2, 3 TCP, 4 UDP; null or any
                // other value leaves the current check unchanged.
                if (protocol != null && protocol.intValue() == 1) {
                    ProtocolSelectActivity.this.getBinding().radioAuto.setChecked(true);
                } else if (protocol != null && protocol.intValue() == 2) {
                    ProtocolSelectActivity.this.getBinding().radioIkev2.setChecked(true);
                } else if (protocol != null && protocol.intValue() == 3) {
                    ProtocolSelectActivity.this.getBinding().radioTcp.setChecked(true);
                } else if (protocol != null && protocol.intValue() == 4) {
                    ProtocolSelectActivity.this.getBinding().radioUdp.setChecked(true);
                }
            }
        }
        protocolData.observe(this, new FunctionObserver(new ProtocolRenderer()));
        // The lambda forwards each check change to the static onRadioChanged along with this
        // activity.
        getBinding().radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(this, group, checkedId));
    }

    public static final void onRadioChanged(ProtocolSelectActivity activity, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The first callback only arms the flag. Example: the stored value is 3, the observer
        // checks radioTcp, the group fires with radio_tcp and this call just sets the flag; later
        // changes store a new code. If no radio was set from stored data, the user's first tap is
        // the one consumed.
        if (!activity.checkListenerArmed) {
            activity.checkListenerArmed = true;
            return;
        }
        // Each branch stores the code for its radio id, then goes back through the back dispatcher
        // when the app state is active, or shows a reconnect toast otherwise; ids outside the four
        // fall through with no effect.
        if (checkedId == LayoutIds2.radio_auto) {
            activity.getViewModel().setProtocol(1);
            if (AppState.of(activity).isActive()) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            } else {
                ToastHelper.show$default(activity, "ReConnect to apply protocol(Auto)", 0, 2, null);
            }
        } else if (checkedId == LayoutIds2.radio_ikev2) {
            activity.getViewModel().setProtocol(2);
            if (AppState.of(activity).isActive()) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            } else {
                ToastHelper.show$default(activity, "ReConnect to apply protocol(Ikev2)", 0, 2, null);
            }
        } else if (checkedId == LayoutIds2.radio_tcp) {
            activity.getViewModel().setProtocol(3);
            if (AppState.of(activity).isActive()) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            } else {
                ToastHelper.show$default(activity, "ReConnect to apply protocol(TCP)", 0, 2, null);
            }
        } else if (checkedId == LayoutIds2.radio_udp) {
            activity.getViewModel().setProtocol(4);
            if (AppState.of(activity).isActive()) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            } else {
                ToastHelper.show$default(activity, "ReConnect to apply protocol(UDP)", 0, 2, null);
            }
        }
    }

    @Override
    public ActivityProtocolSelectBinding getBinding() {
        return (ActivityProtocolSelectBinding) binding.getValue();
    }

    public final ProtocolViewModel getViewModel() {
        // Casts the lazily resolved view model; the first call creates it, or fetches it from the
        // shared store if it already exists.
        return (ProtocolViewModel) viewModel.getValue();
    }

    @Override
    public void onAdHidden() {
        super.onAdHidden();
        // A replacement interstitial is loaded only while the app state reports active.
        if (AppState.of(this).isActive()) {
            loadInterstitial();
        }
    }
}
