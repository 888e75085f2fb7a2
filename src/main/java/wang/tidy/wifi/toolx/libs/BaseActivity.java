package wang.tidy.wifi.toolx.libs;

import androidx.activity.OnBackPressedCallback;
import kotlin.reflect.KClass;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Records resume and pause times, applies the theme before views are set up, and offers back-press
 * and navigation helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements ForegroundMonitor.ForegroundListener {
    public long createdAt;
    public boolean isResumed;
    public long resumedAt;
    public long pausedAt;
    public long foregroundDuration;
    public long lastBackPressAt;
    /**
     * Computed from the intent on first access, then cached for the activity's lifetime.
     */
    public final Lazy isFrontActivityLazy;

    public BaseActivity() {
        this.isFrontActivityLazy = LazyKt.lazy(new AdSupplierFn() {
            @Override
            public final Boolean invoke() {
                // True only when the intent carries the from-load flag set by
                // startLoadingActivity; a missing extra counts as false.
                return Boolean.valueOf(BaseActivity.this.getIntent().getBooleanExtra(LoadingModel.Companion.getKeyFromLoad(), false));
            }
        });
    }

    /**
     * Default-argument bridge. Mask bit 1 gives a 5000 ms timeout, bit 2 the default message and
     * bit 4 NoOpCallback. A non-null marker means a super call, which is rejected.
     */
    public static void doubleBackToFinish$default(BaseActivity baseActivity, long timeoutMs, String message, AdSupplierFn callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doubleBackToFinish");
        }
        baseActivity.doubleBackToFinish((mask & 1) != 0 ? 5000L : timeoutMs, (mask & 2) != 0 ? "Press again to exit" : message, (mask & 4) != 0 ? NoOpCallback.INSTANCE : callback);
    }

    public static void toActivity$default(BaseActivity baseActivity, Intent intent, boolean requireFront, AdSupplierFn callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toActivity");
        }
        // The intent has no default. Mask bit 2 sets requireFront to false and bit 4 sets the
        // callback to EmptyCallback.
        baseActivity.toActivity(intent, (mask & 2) != 0 ? false : requireFront, (mask & 4) != 0 ? EmptyCallback.INSTANCE : callback);
    }

    /**
     * With timeoutMs 5000, presses at 0 and 3000 ms run the callback. Presses at 0 and 6000 ms
     * just show the toast twice.
     */
    public final void doubleBackToFinish(long timeoutMs, String message, AdSupplierFn callback) {
        ParamChecks.checkParameter(message, "message");
        ParamChecks.checkParameter(callback, "callback");
        // A value of 0 means no earlier press has been recorded.
        if (this.lastBackPressAt == 0 || System.currentTimeMillis() - this.lastBackPressAt >= timeoutMs) {
            ToastHelper.show$default(this, message, 0, 2, null);
        } else {
            ToastHelper.cancel(this);
            callback.invoke();
        }
        // Set on both branches, so another quick press after the callback fires it again.
        this.lastBackPressAt = System.currentTimeMillis();
    }

    public final boolean isFrontActivity() {
        return ((Boolean) this.isFrontActivityLazy.getValue()).booleanValue();
    }

    public abstract void initViews();
    public abstract void initListeners();
    @Override
    public void onBackground() {
        ForegroundMonitor.ForegroundListener.ForegroundListenerDefaults.onBackgroundDefault(this);
    }
    /**
     * Empty hook; onCreate calls it last.
     */
    public void onStartUp() {
    }

    @Override
    public void onForeground() {
        ForegroundMonitor.ForegroundListener.ForegroundListenerDefaults.onForegroundDefault(this);
    }

    /**
     * Empty hook; onCreate calls it after initListeners and before onStartUp.
     */
    public void onAfterInit() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme observers are registered before initViews, because setTheme only affects views
        // inflated after it.
        super.onCreate(bundle);
        this.createdAt = System.currentTimeMillis();
        ConsentGate.getThemeObservable(this).observe(new RenderCallback() {
            @Override
            public Object invoke(final Object themeValue) {
                // The observed value must be a Number holding a theme resource id; anything else
                // throws ClassCastException.
                final int themeId = ((Number) themeValue).intValue();
                BaseActivity.this.setTheme(themeId);
                return Unit.INSTANCE;
            }
        });
        observeTheme(bundle);
        // Views come before listeners so that listeners can attach to existing views.
        initViews();
        initListeners();
        onAfterInit();
        onStartUp();
    }

    public void observeTheme(Bundle bundle) {
        ConsentGate.getThemeObservable(this).observe(new RenderCallback() {
            @Override
            public Object invoke(final Object themeValue) {
                final int themeId = ((Number) themeValue).intValue();
                BaseActivity.this.setTheme(themeId);
                return Unit.INSTANCE;
            }
        });
    }


    public final void addBackHandler(final AdSupplierFn callback) {
        ParamChecks.checkParameter(callback, "callback");
        // Registered with this activity as lifecycle owner and enabled from the start; the
        // dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Mask 7 leaves the three values before the action at their defaults.
                ViewVisibility.runAction$default(BaseActivity.this, 0L, false, null, new AdSupplierFn() {
                    @Override
                    public final Object invoke() {
                        callback.invoke();
                        return Unit.INSTANCE;
                    }
                }, 7, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResumed is the front-activity test used by toActivity and startLoadingActivity.
        this.isResumed = true;
        this.resumedAt = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
        this.pausedAt = System.currentTimeMillis();
        // Length of the last visible stretch; resumed at 1000 and paused at 4500 gives 3500 ms.
        this.foregroundDuration = this.pausedAt - this.resumedAt;
    }

    public final void toActivity(Intent intent, boolean requireFront, AdSupplierFn callback) {
        ParamChecks.checkParameter(intent, "intent");
        ParamChecks.checkParameter(callback, "callback");
        // When front is required and the activity is not resumed, nothing starts, the callback is
        // skipped and only a log line is written.
        if (!requireFront || this.isResumed) {
            startActivity(intent);
            callback.invoke();
            return;
        }
        Logger.log("Activity is not a front activity");
    }

    public final void startLoadingActivity(boolean isExplicit, LoadingModel loadingModel, KClass kLoadClass, RenderCallback createIntent, RenderCallback block) {
        ParamChecks.checkParameter(loadingModel, "loadingModel");
        ParamChecks.checkParameter(kLoadClass, "kLoadClass");
        ParamChecks.checkParameter(createIntent, "createIntent");
        ParamChecks.checkParameter(block, "block");
        // An explicit launch from a non-resumed activity is dropped, and block is not called.
        if (isExplicit && !this.isResumed) {
            Logger.log("Activity is not a front activity");
            return;
        }
        Intent intent = new Intent();
        // createIntent fills the intent and must return a Boolean. A null result throws while
        // unboxing.
        boolean bool = (Boolean) createIntent.invoke(intent);
        // true goes through the loading class with the model and from-load flag, which
        // isFrontActivity reads back. false goes straight to the model's target activity.
        if (bool) {
            intent.setClass(this, ClassRefs.toJavaClass(kLoadClass));
            intent.putExtra(LoadingModel.Companion.getKeyLoading(), loadingModel);
            intent.putExtra(LoadingModel.Companion.getKeyFromLoad(), true);
        } else {
            intent.setClass(this, loadingModel.getTargetActivity());
        }
        startActivity(intent);
        // Runs after startActivity and tells block which route was taken.
        block.invoke(bool);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is sent through the back dispatcher so registered back handlers also see it.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final void closeVirtualKeyBoard(View view) {
        ParamChecks.checkParameter(view, "view");
        // Uses the view's window token, so the view must be attached to a window.
        ConsentGate.getInputMethodManager(this).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
