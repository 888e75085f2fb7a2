package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package facts the ad config checks.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Whether the package is installed; an empty name names none, so it passes.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name counts as installed, so an empty config field never blocks.
        if (packageName == null || packageName.isEmpty()) {
            return true;
        }
        try {
            // Flags 0 ask only whether the package is there. From Android 11 on, a package the app
            // cannot see throws NameNotFoundException and reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for unknown.
            return 0;
        }
    }
}
