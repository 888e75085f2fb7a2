package wang.tidy.wifi.toolx.libs;

/** The androidx.transition view-tag ids that GhostViewHolder uses. */
public final class TransitionIds {
    /**
     * Read from androidx.transition's R, so both sides use the same id.
     */
    public static final int ghost_view_holder = androidx.transition.R.id.ghost_view_holder;
}
