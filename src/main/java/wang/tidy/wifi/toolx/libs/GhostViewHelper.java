package wang.tidy.wifi.toolx.libs;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public abstract class GhostViewHelper {
    /**
     * Only API 28 exactly uses PlatformGhostView. Every other level, higher ones included, uses
     * GhostViewWrapper.
     */
    public static GhostViewHandle createGhostView(View view, ViewGroup viewGroup, Matrix matrix) {
        if (Build.VERSION.SDK_INT == 28) {
            return PlatformGhostView.addGhost(view, viewGroup, matrix);
        }
        return GhostViewWrapper.addGhost(view, viewGroup, matrix);
    }

    /**
     * Takes the same SDK branch as createGhostView, so a ghost is always removed by the helper
     * that added it.
     */
    public static void removeGhostView(View view) {
        if (Build.VERSION.SDK_INT == 28) {
            PlatformGhostView.removeGhost(view);
        } else {
            GhostViewWrapper.removeGhost(view);
        }
    }
}
