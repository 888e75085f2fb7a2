/*
 * Activity result contract that requests one runtime permission and yields a Boolean telling
 * whether it was granted. getSynchronousResult lets the launcher skip the request when the
 * permission is already held. Otherwise createIntent builds the request through
 * RequestMultiplePermissions with a one-element array, and parseResult reads the grant results
 * back from the returned intent.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.contract.ActivityResultContract;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class SinglePermissionContract extends ActivityResultContract {

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return checkPermissionGranted(context, (String) input);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return buildPermissionIntent(context, (String) input);
    }

    public Intent buildPermissionIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        ActivityResultContracts.RequestMultiplePermissions companion = new ActivityResultContracts.RequestMultiplePermissions();
        return companion.createIntent(context, new String[]{input});
    }

    public ActivityResultContract.SynchronousResult checkPermissionGranted(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // 0 is PackageManager.PERMISSION_GRANTED; returning null means there is no synchronous
        // result, so the permission request is launched.
        if (ContextCompat.checkSelfPermission(context, input) == 0) {
            return new ActivityResultContract.SynchronousResult(Boolean.TRUE);
        }
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled result or a missing intent yields false. Any
        // granted entry gives true: for example, [0] gives true, while [-1] or a missing extra
        // gives false.
        if ((intent != null) && (resultCode == -1)) {
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            boolean granted = false;
            if (grantResults != null) {
                for (int result : grantResults) {
                    if (result == 0) {
                        granted = true;
                        break;
                    }
                }
            }
            return granted;
        }
        return false;
    }
}
