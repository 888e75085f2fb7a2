/*
 * A centred dialog that asks for the password of one WifiBean and hands the bean and the typed
 * password to a caller-supplied callback. The bean can be set before or after the dialog is
 * created. onCreate binds the views and shows the current bean's name, and setWifiBean resets the
 * views only once they exist. Tapping connect shows a loading view, which stays visible until the
 * next setWifiBean call. Cancel clears the password and dismisses. Touches on the field's
 * right-hand icon toggle between masked and plain text.
 */
package wang.tidy.wifi.linkbox.ui.connect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean;
import kotlin.jvm.internal.Ref.BooleanRef;
import wang.tidy.wifi.toolx.libs.DrawableIds;
import kotlin.jvm.functions.Function2;
import wang.tidy.wifi.toolx.libs.LayoutIds;
import wang.tidy.wifi.toolx.libs.LayoutIds2;
import wang.tidy.wifi.toolx.libs.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.ScreenUtils;
import kotlin.Unit;
import wang.tidy.wifi.toolx.libs.ViewVisibility;

public final class ConnectPopup extends CenterPopupView {
    /**
     * The callback takes the WifiBean and the password string. The constructor rejects null, and
     * the connect button calls it only when a bean is set.
     */
    public final Function2 toConnect;
    /**
     * May be null or set before onCreate. In that case onCreate shows its name when the views are
     * bound.
     */
    public WifiBean wifiBean;
    /**
     * The three view fields stay null until onCreate binds them. setWifiBean treats a null
     * wifiNameView as "not created yet".
     */
    public View loadingView;
    public EditText passwdView;
    public TextView wifiNameView;

    public ConnectPopup(final Context context, final Function2 toConnect) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toConnect, "toConnect");
        this.toConnect = toConnect;
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds.dialog_wifi_connect;
    }

    /**
     * Example: on a 2400 px tall screen the limit is (int) 2160.0 = 2160, and the cast truncates
     * any fraction.
     */
    @Override
    public int getMaxHeight() {
        // The maximum height is 90% of the screen height.
        return (int) (ScreenUtils.getScreenHeight(this.getContext()) * 0.9f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The two buttons are not null-checked here. The checkNotNull calls below throw if the
        // layout lacks them.
        final Button cancelBtn = (Button) this.findViewById(LayoutIds2.cancelBtn);
        final Button connectBtn = (Button) this.findViewById(LayoutIds2.connectBtn);
        final View loading = this.findViewById(LayoutIds2.loadingView);
        Intrinsics.checkNotNullExpressionValue(loading, "findViewById(...)");
        this.loadingView = loading;
        final View passwdInput = this.findViewById(LayoutIds2.passwdView);
        Intrinsics.checkNotNullExpressionValue(passwdInput, "findViewById(...)");
        this.passwdView = (EditText) passwdInput;
        final View wifiNameText = this.findViewById(LayoutIds2.wifiName);
        Intrinsics.checkNotNullExpressionValue(wifiNameText, "findViewById(...)");
        this.wifiNameView = (TextView) wifiNameText;
        TextView wifiNameView;
        if ((wifiNameView = this.wifiNameView) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wifiNameView");
            wifiNameView = null;
        }
        final WifiBean wifiBean = this.wifiBean;
        // A bean set before creation is shown at once. With no bean, the name is set to null.
        wifiNameView.setText((wifiBean != null) ? wifiBean.getWifiName() : null);
        Intrinsics.checkNotNull(cancelBtn);
        ViewVisibility.setOnSingleClick(cancelBtn, 500L, new Function1() {
            public final void invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                EditText passwdView;
                if ((passwdView = ConnectPopup.this.passwdView) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                    passwdView = null;
                }
                // The typed password is cleared before dismissing, so a later showing of this same
                // instance starts with an empty field.
                passwdView.setText("");
                ConnectPopup.this.dismiss();
            }

            @Override
            public Object invoke(final Object value) {
                this.invoke((View) value);
                return Unit.INSTANCE;
            }
        });
        // There is one flag per onCreate call, shared by every touch on the field. True means the next
        // icon tap shows plain text; false means it masks the text again.
        final BooleanRef passwdHide = new BooleanRef();
        passwdHide.element = true;
        EditText passwdView;
        if ((passwdView = this.passwdView) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwdView");
            passwdView = null;
        }
        // A new listener and flag are installed on each onCreate. The popup and the flag are
        // captured for togglePasswordVisibility.
        passwdView.setOnTouchListener((view, event) -> ConnectPopup.togglePasswordVisibility(this, passwdHide, view, event));
        Intrinsics.checkNotNull(connectBtn);
        ViewVisibility.setOnSingleClick(connectBtn, 500L, new Function1() {
            public final void invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View loadingView;
                if ((loadingView = ConnectPopup.this.loadingView) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    loadingView = null;
                }
                // The loading view stays visible until setWifiBean hides it.
                // With no bean set, toConnect is not called.
                loadingView.setVisibility(View.VISIBLE);
                // The bean is read at tap time, so a setWifiBean call made after creation is
                // respected here.
                final WifiBean wifiBean = ConnectPopup.this.getWifiBean();
                if (wifiBean != null) {
                    final ConnectPopup connectPopup = ConnectPopup.this;
                    EditText passwdView;
                    if ((passwdView = ConnectPopup.this.passwdView) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                        passwdView = null;
                    }
                    // The text is passed exactly as typed, including an empty string.
                    final String password = passwdView.getText().toString();
                    connectPopup.getToConnect().invoke(wifiBean, password);
                }
            }

            @Override
            public Object invoke(final Object value) {
                this.invoke((View) value);
                return Unit.INSTANCE;
            }
        });
    }

    // Toggles password masking when the trailing eye icon of the field is tapped.
    public static final boolean togglePasswordVisibility(final ConnectPopup popup, final BooleanRef passwdHide, final View view, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullParameter(passwdHide, "$passwdHide");
        // Only ACTION_UP is handled, so a press and release toggles once rather than also
        // firing on down and move.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText passwdView;
            if ((passwdView = popup.passwdView) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                passwdView = null;
            }
            // Index 2 of getCompoundDrawables is the right-hand drawable. The field must have one,
            // or the check below throws.
            final Drawable drawable = passwdView.getCompoundDrawables()[2];
            Intrinsics.checkNotNullExpressionValue(drawable, "get(...)");
            // getX is relative to the field itself, which matches the width comparison below.
            final float touchX = event.getX();
            EditText fieldToMeasure;
            if ((fieldToMeasure = popup.passwdView) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                fieldToMeasure = null;
            }
            // A tap counts when x (in the field's own coordinates) is at or past the right edge minus
            // the icon width. With a width of 900 and a 60-px icon, any x >= 840 is a hit.
            if (touchX >= fieldToMeasure.getWidth() - drawable.getBounds().width()) {
                // The flag is false only after a reveal. Starting from true, the first tap takes
                // the else branch (visibility_off icon, plain text) and sets the flag false. The
                // second tap takes this branch (visibility icon, masked text) and sets it back to
                // true.
                if (!passwdHide.element) {
                    Logger.Companion.log("点击监控xxxxx 111111");
                    EditText fieldToDecorate;
                    if ((fieldToDecorate = popup.passwdView) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                        fieldToDecorate = null;
                    }
                    fieldToDecorate.setCompoundDrawablesWithIntrinsicBounds(null, null, popup.getResources().getDrawable(DrawableIds.ic_round_visibility), null);
                    EditText fieldToMask;
                    if ((fieldToMask = popup.passwdView) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                        fieldToMask = null;
                    }
                    // PasswordTransformationMethod masks every character again.
                    fieldToMask.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    Logger.Companion.log("点击监控xxxxx 2222222");
                    EditText fieldToDecorate;
                    if ((fieldToDecorate = popup.passwdView) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                        fieldToDecorate = null;
                    }
                    fieldToDecorate.setCompoundDrawablesWithIntrinsicBounds(null, null, popup.getResources().getDrawable(DrawableIds.ic_round_visibility_off), null);
                    EditText fieldToUnmask;
                    if ((fieldToUnmask = popup.passwdView) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                        fieldToUnmask = null;
                    }
                    // HideReturnsTransformationMethod shows the text in plain form.
                    fieldToUnmask.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The flag flips only on an icon hit, so taps elsewhere in the field leave the
                // masking state unchanged.
                passwdHide.element = !passwdHide.element;
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles it normally
        // (focus, cursor) after any toggle.
        return false;
    }

    public final Function2 getToConnect() {
        return this.toConnect;
    }

    @Override
    public int getPopupWidth() {
        // The popup is 90% of the screen width, truncated. For example, 1080 px gives 972.
        return (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.9f);
    }

    public final WifiBean getWifiBean() {
        return this.wifiBean;
    }

    public final void setWifiBean(final WifiBean wifiBean) {
        // The bean is stored before the view check, so a bean set before creation is still picked
        // up by onCreate.
        this.wifiBean = wifiBean;
        // views exist only once the popup has been created
        if (this.wifiNameView != null) {
            View loadingView;
            if ((loadingView = this.loadingView) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            // Each new bean resets the popup: the loading view is hidden, the name
            // is updated and the password is cleared.
            loadingView.setVisibility(View.GONE);
            TextView wifiNameView;
            if ((wifiNameView = this.wifiNameView) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wifiNameView");
                wifiNameView = null;
            }
            // A null bean clears the displayed name to null.
            wifiNameView.setText((wifiBean != null) ? wifiBean.getWifiName() : null);
            TextView passwdView;
            if ((passwdView = this.passwdView) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwdView");
                passwdView = null;
            }
            // Clearing the field means a password typed for the previous network never carries
            // over to the new one.
            passwdView.setText("");
        }
    }
}
