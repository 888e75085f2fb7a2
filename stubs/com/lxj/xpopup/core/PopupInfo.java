// Stands in for XPopup's PopupInfo (not served): the options a Builder gives a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public int maxWidth;
    public int maxHeight;
}
