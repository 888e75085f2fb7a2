package wang.tidy.wifi.toolx.libs;

/**
 * The view tag ids used by Fragment framework code.
 */
public final class FragmentViewTags {

    /**
     * These ids are plain static fields, not final, so any code can reassign them at runtime.
     */
    public static int fragment_container_view_tag = 2131362193;

    public static int special_effects_controller_view_tag = 2131362557;

    public static int visible_removing_fragment_view_tag = 2131362982;

    private FragmentViewTags() {
    }
}
