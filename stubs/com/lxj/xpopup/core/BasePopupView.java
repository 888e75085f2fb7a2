// Stands in for XPopup's BasePopupView (not served): a popup centred over the activity in a dialog
// window. The first show inflates the subclass's layout (getImplLayoutId) into the popup and calls
// its onCreate; dismiss closes the window, and a later show opens it again with the same views,
// unless the popup was built with isDestroyOnDismiss(true): as XPopup's, such a popup is destroyed
// on its dismiss and showing it again throws.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean destroyed;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    public BasePopupView show() {
        if (destroyed) {
            throw new IllegalArgumentException("A popup reused after its dismiss must not be built with isDestroyOnDismiss(true)");
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(popupInfo.isDismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
            if (!popupInfo.hasShadowBg) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(this, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            destroyed = popupInfo.isDestroyOnDismiss;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, MeasureSpec.getSize(measureSpec));
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }
}
