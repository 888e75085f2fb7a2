/*
 * Lists VPN servers and reports the user's pick to the rest of the app. setupViews builds the
 * RecyclerView and its adapter, and observeServers fills that adapter from the repository's
 * LiveData. The adapter must therefore exist before the first result arrives. A tap on a Server
 * item checks its radio button, posts the server on the KEY_EVENT_SERVER_SELECTED bus and
 * finishes. The toolbar arrow goes through the back dispatcher, the same path as system back,
 * whose handler calls showInterOnce and then finishes.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.Result;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.toolx.core.FlowBus;
import wang.tidy.wifi.linkbox.data.model.Server;
import wang.tidy.wifi.toolx.libs.AdBaseActivity;
import wang.tidy.wifi.toolx.libs.DisplayUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.ProxyServersBinding;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.ResultBox;
import wang.tidy.wifi.toolx.libs.ResultKt;
import wang.tidy.wifi.toolx.libs.LayoutIds2;
import wang.tidy.wifi.toolx.libs.ServerListAdapter;
import wang.tidy.wifi.toolx.libs.ServerRepository;
import wang.tidy.wifi.toolx.libs.SpacingItemDecoration;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;
import kotlin.Unit;

/**
 * Supplies the toolbar, views and ad hooks as AdBaseActivity overrides; the binding is lazy and
 * the adapter field is filled in setupViews.
 */
public final class VpnServersActivity extends AdBaseActivity {
    public final Lazy binding;
    /**
     * Stays null until setupViews runs; the uninitialized checks below throw if it is read
     * earlier, such as when a server result arrives first.
     */
    public ServerListAdapter recyclerAdapter;

    public VpnServersActivity() {
        this.binding = LazyKt.lazy(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final ProxyServersBinding invoke() {
                ProxyServersBinding inflated = ProxyServersBinding.inflate(VpnServersActivity.this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }
        });
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public ProxyServersBinding getBinding() {
        return (ProxyServersBinding) this.binding.getValue();
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public AdmitAdView getAdView() {
        AdmitAdView admitNativeView = getBinding().admitNativeView;
        Intrinsics.checkNotNullExpressionValue(admitNativeView, "admitNativeView");
        return admitNativeView;
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void setupToolbar() {
        Toolbar linkboxToolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(linkboxToolbar, "linkboxToolbar");
        setSupportActionBar(linkboxToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        statusBarHelper.setTransparentStatusBar(this);
        statusBarHelper.setPaddingTopEqualStatusBarHeight(this, linkboxToolbar);
        // The arrow forwards to the back dispatcher instead of finishing directly, so it shares
        // the back handler's ad step.
        linkboxToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VpnServersActivity.goBack(VpnServersActivity.this, view);
            }
        });
        addBackHandler(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                handleBack();
                return Unit.INSTANCE;
            }

            public final void handleBack() {
                AdmitActivity.showInterOnce$default(VpnServersActivity.this, false, null, 3, null);
                VpnServersActivity.this.finish();
            }
        });
    }

    public static final void goBack(VpnServersActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void setupAdConfig(Bundle bundle) {
        // Uses the shared stateless setter, which only updates the native and app-open flags, so
        // the connect flag keeps whatever value it already had.
        runWithConfig(VpnServersConfigSetter.INSTANCE);
        super.setupAdConfig(bundle);
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void setupViews() {
        RecyclerView serverRecyclerView = getBinding().serverRecyclerView;
        Intrinsics.checkNotNullExpressionValue(serverRecyclerView, "serverRecyclerView");
        serverRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 14 dp is converted to pixels for this device before being used as the spacing between
        // rows.
        serverRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(this, 14.0f)));
        ServerListAdapter serverListAdapter = new ServerListAdapter();
        this.recyclerAdapter = serverListAdapter;
        // Clicks are routed to onServerClicked with the adapter, the row view and its position.
        serverListAdapter.setOnItemClickListener((adapter, view, position) -> VpnServersActivity.onServerClicked(VpnServersActivity.this, adapter, view, position));
        ServerListAdapter listAdapter = this.recyclerAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            listAdapter = null;
        }
        serverRecyclerView.setAdapter(listAdapter);
    }

    public static final void onServerClicked(VpnServersActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // position indexes the adapter's current items. A non-Server item is ignored and the screen stays
        // open.
        Object item = adapter.getItems().get(position);
        if (item instanceof Server) {
            ((RadioButton) view.findViewById(LayoutIds2.server_select)).setChecked(true);
            // The chosen server is posted in this activity's lifecycle scope, and the screen
            // finishes straight after.
            FlowBus.INSTANCE.getOrCreateBus("KEY_EVENT_SERVER_SELECTED").post(LifecycleOwnerKt.getLifecycleScope(activity), item);
            activity.finish();
        }
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public void observeServers() {
        ServerRepository.Companion companion = ServerRepository.Companion;
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
        // The repository instance is looked up with the base context, and its LiveData is observed
        // for this activity's lifecycle.
        companion.getInstance(baseContext).loadServers().observe(this, new VpnServersFunctionObserver(new Function1() {
            @Override // Function1
            public Object invoke(Object value) {
                invoke((Result) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Result result) {
                Intrinsics.checkNotNull(result);
                // Only a success result changes the list; a failure leaves the adapter's items as
                // they were.
                if (ResultBox.isSuccess_impl(result)) {
                    Object value = ResultBox.unbox_impl(result);
                    ResultKt.throwOnFailure(value);
                    // toMutableList builds a new list, so the adapter holds its own copy rather
                    // than the repository's collection.
                    List servers = CollectionsKt.toMutableList((Collection) value);
                    ServerListAdapter recyclerAdapter = VpnServersActivity.this.recyclerAdapter;
                    if (recyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        recyclerAdapter = null;
                    }
                    recyclerAdapter.setItems(servers);
                }
            }
        }));
    }

    @Override // wang.tidy.wifi.toolx.libs.AdBaseActivity
    public AdmitAdView getAdViewPlaceholderUnused() {
        // Returns the same native view as getAdView.
        return getAdView();
    }
}
