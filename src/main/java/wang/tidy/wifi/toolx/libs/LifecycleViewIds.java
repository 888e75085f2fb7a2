/*
 * Keeps one view id as a static int; the field is not final.
 */
package wang.tidy.wifi.toolx.libs;

public final class LifecycleViewIds {
   public static int view_tree_lifecycle_owner = 2131362977;

    private LifecycleViewIds() {
    }
}
