package wang.tidy.wifi.toolx.libs;

import kotlin.collections.CollectionsKt;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class OverlayPermissionRequest extends BasePermissionTask {
    public OverlayPermissionRequest(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
        ParamChecks.checkNotNullParameter(permissionBuilder, "permissionBuilder");
    }

    @Override
    public void requestNow(List list) {
        ParamChecks.checkNotNullParameter(list, "permissions");
        permissionBuilder.requestOverlayPermissionNow(this);
    }

    @Override
    public void requestOverlay() {
        ExplainReasonCallback callback;
        PermissionBuilder builder;
        List list;
        // When the builder does not want the overlay permission, the task finishes without asking.
        if (this.permissionBuilder.shouldRequestOverlayPermission()) {
            // A runtime check happens only when both device and target SDK are 23 or higher.
            if (Build.VERSION.SDK_INT >= 23 && this.permissionBuilder.getTargetSdkVersion() >= 23) {
                // Already granted, so nothing is shown and the task finishes.
                if (Settings.canDrawOverlays(this.permissionBuilder.getContext())) {
                    this.finish();
                    return;
                }
                // Without an explain callback the task finishes without asking the user.
                if ((callback = this.permissionBuilder.explainCallback) == null) {
                    this.permissionBuilder.getClass();
                    this.finish();
                } else {
                    list = CollectionsKt.mutableListOf(new String[]{"android.permission.SYSTEM_ALERT_WINDOW"});
                    this.permissionBuilder.getClass();
                    builder = this.permissionBuilder;
                    callback = builder.explainCallback;
                    // The callback is read again from the builder and must be non-null here.
                    ParamChecks.checkNotNull(callback);
                    callback.onExplainReason(this.getExplainScope(), list);
                }
            } else {
                // Below API 23 the overlay permission is granted at install time
                this.permissionBuilder.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
                // Removing it from the special set keeps it from being requested later.
                this.permissionBuilder.specialPermissions.remove("android.permission.SYSTEM_ALERT_WINDOW");
                this.finish();
            }
        } else {
            this.finish();
        }
    }
}
