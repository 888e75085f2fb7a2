/*
 * Shows the about screen. The view binding is inflated lazily on first use. The toolbar becomes
 * the action bar with an up arrow and is pushed below a transparent status bar, a toolbar tap
 * closes the screen, and the version label is filled with fixed text.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.wifi.toolx.libs.ActivityAboutInfoBinding;
import wang.tidy.wifi.toolx.libs.BaseActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;
import wang.tidy.wifi.toolx.libs.StatusBarHelper;

public final class AboutInfoActivity extends BaseActivity {
    /**
     * Inflated on the first getBinding call, and the same instance is returned afterwards.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<ActivityAboutInfoBinding>() {

        @Override
        public ActivityAboutInfoBinding invoke() {
            return ActivityAboutInfoBinding.inflate(getLayoutInflater());
        }
    });

    @Override
    public void initToolbar() {
        MaterialToolbar toolbar = getBinding().linkboxToolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarHelper.INSTANCE.setTransparentStatusBar(this);
        // The status bar is transparent, so the toolbar gets top padding equal to its height and
        // its content stays below it.
        StatusBarHelper.INSTANCE.setPaddingTopEqualStatusBarHeight(this, toolbar);
        ViewVisibility.setOnSingleClick(toolbar, 500L, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                // Finishing directly bypasses the back dispatcher. MainActivity's toolbar routes
                // through the back dispatcher instead.
                finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initViews() {
        getBinding().versionText.setText("1.2.6");
    }

    @Override
    public ActivityAboutInfoBinding getBinding() {
        // The Lazy field is untyped, so getValue returns Object and must be cast to the binding
        // type.
        return (ActivityAboutInfoBinding) binding.getValue();
    }
}
