/*
 * Base screen that runs a fixed setup sequence in onCreate, records resume and pause times, and
 * offers helpers for back handling and navigation. onCreate applies the theme from ConsentGate,
 * then calls overridable hooks in a set order, and makes the binding root the content view when a
 * binding is given. onResume and onPause keep isResumed current, and toActivity and
 * startLoadingActivity read it to refuse launches while the screen is not resumed.
 * startLoadingActivity marks intents it routes through a loading screen with the same extra that
 * isFrontActivity reads from a screen's own intent.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import androidx.activity.OnBackPressedCallback;
import kotlin.reflect.KClass;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements ForegroundMonitor.ForegroundListener {
    public long createdAt;
    /**
     * True between onResume and onPause; this is the "front" check used by toActivity and
     * startLoadingActivity.
     */
    public boolean isResumed;
    public long resumedAt;
    public long pausedAt;
    /**
     * Length in milliseconds of the most recent resumed span, set in onPause as pausedAt minus
     * resumedAt.
     */
    public long foregroundDuration;
    /**
     * Time of the previous call to doubleBackToFinish; 0 until the first call, which always counts
     * as a first press.
     */
    public long lastBackPressAt;
    /**
     * The intent extra is read on the first isFrontActivity call and cached, so a later setIntent
     * is not seen.
     */
    public final Lazy isFrontActivityLazy;

    public BaseActivity() {
        this.isFrontActivityLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(BaseActivity.this.getIntent().getBooleanExtra(LoadingModel.Companion.getKEY_FROM_LOAD(), false));
            }
        });
    }

    /**
     * Each set bit in mask picks a default: bit 1 a 5000 ms timeout, bit 2 the "Press again to
     * exit" message, bit 4 NoOpCallback. For example, mask 5 keeps the given message but uses the
     * default timeout and callback. A non-null marker is rejected.
     */
    public static void doubleBackToFinish$default(BaseActivity baseActivity, long timeoutMs, String message, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doubleBackToFinish");
        }
        baseActivity.doubleBackToFinish((mask & 1) != 0 ? 5000L : timeoutMs, (mask & 2) != 0 ? "Press again to exit" : message, (mask & 4) != 0 ? NoOpCallback.INSTANCE : callback);
    }

    /**
     * Bit 2 of mask makes requireFront false and bit 4 substitutes EmptyCallback; the intent has
     * no default, so bit 1 is ignored.
     */
    public static void toActivity$default(BaseActivity baseActivity, Intent intent, boolean requireFront, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toActivity");
        }
        baseActivity.toActivity(intent, (mask & 2) != 0 ? false : requireFront, (mask & 4) != 0 ? EmptyCallback.INSTANCE : callback);
    }

    public final void doubleBackToFinish(long timeoutMs, String message, Function0 callback) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // With a 5000 ms timeout, presses at 1000 and 3000 ms run the callback (gap 2000), while a
        // press at 7000 after one at 1000 shows the toast again (gap 6000).
        if (this.lastBackPressAt == 0 || System.currentTimeMillis() - this.lastBackPressAt >= timeoutMs) {
            ToastHelper.show$default(this, message, 0, 2, null);
        } else {
            ToastHelper.cancel(this);
            callback.invoke();
        }
        // Updated on both branches, so every press restarts the interval measured by the next
        // press.
        this.lastBackPressAt = System.currentTimeMillis();
    }

    public final boolean isFrontActivity() {
        return ((Boolean) this.isFrontActivityLazy.getValue()).booleanValue();
    }

    public void initViews() {
    }
    public void initListeners() {
    }
    @Override
    public void onBackground() {
        ForegroundMonitor.ForegroundListener.ForegroundListenerDefaults.onBackgroundDefault(this);
    }
    public void onStartUp() {
    }

    @Override
    public void onForeground() {
        ForegroundMonitor.ForegroundListener.ForegroundListenerDefaults.onForegroundDefault(this);
    }

    public void onAfterInit() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.createdAt = System.currentTimeMillis();
        ConsentGate.getThemeObservable(this).observe(new Function1() {
            @Override
            public Object invoke(final Object themeValue) {
                final int themeId = ((Number) themeValue).intValue();
                BaseActivity.this.setTheme(themeId);
                return Unit.INSTANCE;
            }
        });
        observeTheme(bundle);
        // The screens' own names for the same steps run in their slots: the config step, the
        // content view from the binding, the window step, then views, listeners and data.
        onCreateContent(bundle);
        // The content view is set after the config step and before setUpWindow, so window and view
        // hooks can rely on the binding root being attached.
        ViewBinding binding = getBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        setUpWindow();
        initViews();
        initListeners();
        initData();
        onAfterInit();
        onStartUp();
        onReady();
    }

    /**
     * The screen's view binding under the names the screens give it; onCreate makes its root the
     * content view. Null leaves the content view to the screen.
     */
    public ViewBinding getBinding() {
        return getViewBinding();
    }

    public ViewBinding getViewBinding() {
        return getBindingView();
    }

    /**
     * The end of the binding chain; overriding getBinding or getViewBinding skips the names below
     * it.
     */
    public ViewBinding getBindingView() {
        return null;
    }

    /**
     * Config step, after observeTheme and before the content view, under the screens' names.
     */
    public void onCreateContent(Bundle bundle) {
        initConfig(bundle);
        onInit(bundle);
        setupAdConfig(bundle);
        onPreCreate(bundle);
        initPage(bundle);
    }

    public void initConfig(Bundle bundle) {
    }

    public void onInit(Bundle bundle) {
    }

    public void setupAdConfig(Bundle bundle) {
    }

    public void onPreCreate(Bundle bundle) {
    }

    public void initPage(Bundle bundle) {
    }

    /**
     * Window and toolbar step, before initViews, under the screens' names.
     */
    public void setUpWindow() {
        initWindow();
        initView();
        initToolbar();
        setupToolbar();
    }

    public void initWindow() {
    }

    public void initView() {
    }

    public void initToolbar() {
    }

    public void setupToolbar() {
    }

    /**
     * Data step, after initListeners, under the screens' names.
     */
    public void initData() {
        setupViews();
        startProgressAnimation();
        setupSpeedTest();
        observeEvents();
        observeServers();
        watchThemeChanges();
    }

    public void setupViews() {
    }

    public void startProgressAnimation() {
    }

    public void setupSpeedTest() {
    }

    public void observeEvents() {
    }

    public void observeServers() {
    }

    public void watchThemeChanges() {
    }

    /**
     * Ready step, after onStartUp, under the screens' names.
     */
    public void onReady() {
        onPageReady();
    }

    public void onPageReady() {
    }

    /**
     * Each value the theme observable delivers is read as a Number and passed to setTheme.
     */
    public void observeTheme(Bundle bundle) {
        ConsentGate.getThemeObservable(this).observe(new Function1() {
            @Override
            public Object invoke(final Object themeValue) {
                final int themeId = ((Number) themeValue).intValue();
                BaseActivity.this.setTheme(themeId);
                return Unit.INSTANCE;
            }
        });
    }


    public final void addBackHandler(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Tying the callback to this activity as lifecycle owner lets the dispatcher drop it when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A repeated press within the default interval acts once.
                ViewVisibility.runAction(BaseActivity.this, 500L, new Function0() {
                    @Override
                    public final Object invoke() {
                        callback.invoke();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        this.resumedAt = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
        this.pausedAt = System.currentTimeMillis();
        // Relies on onResume having set resumedAt; before any resume this measures from 0.
        this.foregroundDuration = this.pausedAt - this.resumedAt;
    }

    public final void toActivity(Intent intent, boolean requireFront, Function0 callback) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // With requireFront false the launch always happens; with it true, only while resumed.
        if (!requireFront || this.isResumed) {
            startActivity(intent);
            callback.invoke();
            return;
        }
        // The callback is not invoked when the launch is refused.
        Logger.Companion.log("Activity is not a front activity");
    }

    public final void startLoadingActivity(boolean isExplicit, LoadingModel loadingModel, KClass kLoadClass, Function1 createIntent, Function1 block) {
        Intrinsics.checkNotNullParameter(loadingModel, "loadingModel");
        Intrinsics.checkNotNullParameter(kLoadClass, "kLoadClass");
        Intrinsics.checkNotNullParameter(createIntent, "createIntent");
        Intrinsics.checkNotNullParameter(block, "block");
        // Only explicit requests are refused while not resumed; others launch regardless.
        if (isExplicit && !this.isResumed) {
            Logger.Companion.log("Activity is not a front activity");
            return;
        }
        Intent intent = new Intent();
        // createIntent fills the intent and returns whether to go through the loading screen; its
        // result is unboxed, so it must return a non-null Boolean.
        boolean viaLoading = (Boolean) createIntent.invoke(intent);
        if (viaLoading) {
            // setClass replaces any component createIntent may have set; extras it added are kept.
            intent.setClass(this, JvmClassMappingKt.getJavaClass(kLoadClass));
            intent.putExtra(LoadingModel.Companion.getKEY_LOADING(), loadingModel);
            // This is the extra isFrontActivityLazy reads, so the loading screen sees
            // isFrontActivity as true.
            intent.putExtra(LoadingModel.Companion.getKEY_FROM_LOAD(), true);
        } else {
            // Without the loading screen the intent goes straight to the model's target and
            // carries no loading extras.
            intent.setClass(this, loadingModel.getTargetActivity());
        }
        startActivity(intent);
        // block learns which route was taken.
        block.invoke(viaLoading);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routing Up through the dispatcher makes handlers added by addBackHandler also handle the
        // toolbar's Up button.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final void closeVirtualKeyBoard(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Flags 0 hides the keyboard whether it was shown implicitly or explicitly; the view only
        // supplies the window token.
        ConsentGate.getInputMethodManager(this).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
