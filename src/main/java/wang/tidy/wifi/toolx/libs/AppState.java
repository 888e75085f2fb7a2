package wang.tidy.wifi.toolx.libs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen's state: active while it is started and not yet stopped or destroyed.
 */
public final class AppState {
    private final LifecycleOwner owner;

    private AppState(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static AppState of(LifecycleOwner owner) {
        return new AppState(owner);
    }

    public boolean isActive() {
        // STARTED and RESUMED count as active; CREATED (after onStop) and DESTROYED do not.
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
