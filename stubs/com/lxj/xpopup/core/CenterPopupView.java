// Stands in for XPopup's CenterPopupView (not served): a BasePopupView, centred as every popup of
// the stand-in is.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
