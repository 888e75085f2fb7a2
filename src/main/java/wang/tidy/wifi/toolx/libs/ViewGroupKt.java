/*
 * Extension-style helper that inflates a layout resource using a ViewGroup's context, without
 * attaching the result to it.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewGroupKt {
    public static final View inflateLayout(ViewGroup viewGroup, int layoutResId) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // Passing the parent with attachToRoot false lets the parent's layout params apply to the
        // new root while leaving the adding to the caller.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(this.context).infla\u2026layoutResId, this, false)");
        return inflate;
    }
}
