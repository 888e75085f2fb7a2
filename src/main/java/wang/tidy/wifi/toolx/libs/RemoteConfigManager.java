/*
 * Loads Firebase Remote Config and answers lookups as typed objects. setCallbacks must run first:
 * it stores both callbacks, creates the Firebase instance, applies the three-hour fetch interval
 * and loads defaults from getSourceId(); the defaults task reports init through onDefaultsSet and,
 * on success, reaches scheduleLoad through onInitSuccess. remoteLoad then fetches and activates
 * values, and onFetchComplete passes the outcome to the load callback and may log a timed
 * analytics event.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigManager extends AdvertRemoteConfig {

    /**
     * Set by setCallbacks; remoteLoad and getConfig throw UninitializedPropertyAccessException
     * while it is still null.
     */
    public FirebaseRemoteConfig firebaseRemoteConfig;

    public RemoteConfigManager(Context appContext, int sourceId) {
        super(appContext, sourceId);
        Intrinsics.checkNotNullParameter(appContext, "sAppContext");
    }

    @Override
    public void remoteLoad() {
        // Captured before the fetch starts so onFetchComplete can report how long fetch and
        // activation took.
        final long startTime = System.currentTimeMillis();
        FirebaseRemoteConfig firebaseRemoteConfig = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
            firebaseRemoteConfig = null;
        }
        // The listener runs once the task finishes, whether it succeeded or failed.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task ->
                        RemoteConfigManager.onFetchComplete(RemoteConfigManager.this, startTime, task));
    }

    @Override
    public Object getConfig(String key, Class clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        FirebaseRemoteConfig firebaseRemoteConfig = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
            firebaseRemoteConfig = null;
        }
        String json = firebaseRemoteConfig.getString(key);
        Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
        return TextUtils.isEmpty(json)
                ? parseConfig(key, clazz)
                : new Gson().fromJson(json, clazz);
    }

    @Override
    public void setCallbacks(Function1 onInitSuccessCallback, Function2 onLoadCallback) {
        Intrinsics.checkNotNullParameter(onInitSuccessCallback, "onInitSuccessCallback");
        Intrinsics.checkNotNullParameter(onLoadCallback, "onLoadCallback");
        // Passed up before any listener is attached, because the listeners read the callbacks back
        // through getOnInitSuccessCallback and getOnLoadCallback.
        super.setCallbacks(onInitSuccessCallback, onLoadCallback);
        this.firebaseRemoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);

        FirebaseRemoteConfigSettings configSettings =
                RemoteConfigKt.remoteConfigSettings(FetchIntervalSettings.INSTANCE);

        FirebaseRemoteConfig firebaseRemoteConfig = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
            firebaseRemoteConfig = null;
        }
        // Runs asynchronously; the defaults are requested without waiting for it.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        FirebaseRemoteConfig remoteConfig = this.firebaseRemoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
            remoteConfig = null;
        }
        // The int overload loads default values from that XML resource, and getString returns them
        // for keys that no fetch has overridden.
        final Task setDefaultsTask = remoteConfig.setDefaultsAsync(getSourceId());
        // Runs on completion whether loading defaults succeeded or failed.
        setDefaultsTask.addOnCompleteListener(task -> onDefaultsSet(RemoteConfigManager.this, task));
        // Wraps onInitSuccess as a Function1 so the success listener can hand it the task result,
        // which it ignores.
        Function1 initSuccessCallback = onInit -> {
            RemoteConfigManager.onInitSuccess(RemoteConfigManager.this);
            return Unit.INSTANCE;
        };
        setDefaultsTask.addOnSuccessListener(result -> dispatchCallback(initSuccessCallback, result));
    }

    /**
     * Reached only after the defaults task succeeds.
     */
    public static final void onInitSuccess(RemoteConfigManager remoteConfigManager) {
        remoteConfigManager.scheduleLoad();
    }

    /**
     * On success the load callback gets (true, result), where result is fetchAndActivate's
     * Boolean; on failure it gets (false, false), since reading the result of a failed Task would
     * throw.
     */
    public static final void onFetchComplete(RemoteConfigManager manager, long startTime, Task task) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            manager.getOnLoadCallback().invoke(task.isSuccessful(), task.getResult());
        } else {
            manager.getOnLoadCallback().invoke(task.isSuccessful(), false);
        }

        if (ConsentGate.of(manager.getAppContext()).isAnalyticsEnabled()) {
            // Integer division truncates: 2500 ms elapsed logs 2, and anything under 1000 ms logs
            // 0.
            long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
            Bundle bundle = new Bundle();
            bundle.putLong("p_cf_seconds", elapsedSeconds);
            bundle.putString("p_cf_refer", ConsentGate.of(manager.getAppContext()).getReferrer());
            bundle.putString("p_cf_refer_raw", ConsentGate.of(manager.getAppContext()).getRawReferrer());
            bundle.putString("p_cf_local_iso", ConsentGate.of(manager.getAppContext()).getLocalIso());
            boolean isAttributedToPlay = ConsentGate.of(manager.getAppContext()).isFromGooglePlay();
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            // boolToFlag turns the Play attribution into the string stored in the bundle.
            bundle.putString("p_cf_from_gp", analyticsManager.boolToFlag(isAttributedToPlay));

            // Only the event name tells success apart: the _y name after a successful fetch, the
            // _n name otherwise.
            if (task.isSuccessful()) {
                analyticsManager.logEvent("admit_remote_config_y", bundle);
            } else {
                analyticsManager.logEvent("admit_remote_config_n", bundle);
            }
        }
    }

    /**
     * Always passes TRUE, even when the task failed, so the init callback receives the same value
     * on either outcome.
     */
    public static final void onDefaultsSet(RemoteConfigManager manager, Task task) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        manager.getOnInitSuccessCallback().invoke(Boolean.TRUE);
    }

    /**
     * Invokes the wrapped function with the Task's success result; this is how the success
     * listener reaches onInitSuccess.
     */
    public static final void dispatchCallback(Function1 callback, Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
