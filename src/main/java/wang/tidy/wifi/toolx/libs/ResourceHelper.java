/*
 * Static forwarders that resolve a resource id against a context: color state lists go through
 * ContextCompat, and drawables go through AppCompatResources, which can also inflate vector
 * drawables on older platforms.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
