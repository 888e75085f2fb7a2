// Stands in for XPopup's ConfirmPopupView (not served): a title, a message and a cancel and a
// confirm button, built in code. Each button calls its listener, if any, and dismisses the popup;
// isHideCancel leaves only the confirm button.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final TextView contentTextView;
    private final TextView confirmTextView;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
            CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
            boolean isHideCancel) {
        super(context);
        // The views are built in code here, with 16 dp padding, and getImplLayoutId stays 0;
        // XPopup's ConfirmPopupView inflates them from its layout resource.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        TextView titleTextView = new TextView(context);
        titleTextView.setText(title);
        titleTextView.setTextSize(18);
        titleTextView.setGravity(Gravity.CENTER);
        column.addView(titleTextView);
        contentTextView = new TextView(context);
        contentTextView.setText(content);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setPadding(0, padding, 0, padding);
        column.addView(contentTextView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancelTextView = new TextView(context);
        cancelTextView.setText(cancelBtnText);
        cancelTextView.setPadding(padding, padding / 2, padding, padding / 2);
        cancelTextView.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancelTextView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        buttons.addView(cancelTextView);
        confirmTextView = new TextView(context);
        confirmTextView.setText(confirmBtnText);
        confirmTextView.setPadding(padding, padding / 2, padding, padding / 2);
        confirmTextView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(confirmTextView);
        column.addView(buttons);
        addView(column);
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }
}
