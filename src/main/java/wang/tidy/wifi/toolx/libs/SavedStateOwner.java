package wang.tidy.wifi.toolx.libs;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adds access to the AndroidX SavedStateRegistry on top of LifecycleHost.
 */
public interface SavedStateOwner extends LifecycleHost {
    SavedStateRegistry getSavedStateRegistry();
}
