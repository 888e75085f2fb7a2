/*
 * Checks whether a process holds a permission in two stages: first the platform permission check,
 * then the app operation tied to that permission. It returns 0 for granted and -1 for denied. It
 * returns -2 when the permission is held but its app operation is refused.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.core.util.ObjectsCompat;
import androidx.core.app.AppOpsManagerCompat;
import android.content.Context;
import android.os.Process;

public abstract class PermissionChecker {
  public static int checkCallerPermission(Context context, String permission, int pid, int uid, String packageName) {
    // -1 is the platform's denied value; in that case the app-op stage is skipped entirely.
    if (context.checkPermission(permission, pid, uid) == -1) {
      return -1;
    }
    String op = AppOpsManagerCompat.permissionToOp(permission);
    // A permission without an app operation is granted on the platform check alone.
    if (op == null) {
      return 0;
    }
    String resolvedPackage = packageName;
    // With no package given, the first package of the uid is used; a uid with no packages is
    // reported as denied.
    if (resolvedPackage == null) {
      String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
      if (packagesForUid == null || packagesForUid.length <= 0) {
        return -1;
      }
      resolvedPackage = packagesForUid[0];
    }
    // For the calling app's own uid and package, checkOrNoteProxyOp is used; for any other caller,
    // the op is noted as a proxy without throwing.
    boolean isSelf = Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), resolvedPackage);
    return (isSelf ? AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, resolvedPackage) : AppOpsManagerCompat.noteProxyOpNoThrow(context, op, resolvedPackage)) == 0 ? 0 : -2;
  }

  public static int checkSelfPermission(Context context, String permission) {
    // Checks this app's own process, uid and package.
    return checkCallerPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
  }
}
