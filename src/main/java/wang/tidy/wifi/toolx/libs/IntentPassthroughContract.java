/*
 * Activity result contract that launches the caller's Intent unchanged and returns the result code
 * and data Intent wrapped in an ActivityResult.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.activity.result.contract.ActivityResultContract;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;

public final class IntentPassthroughContract extends ActivityResultContract<Intent, ActivityResult> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, Intent input) {
        return buildIntent(context, input);
    }

    public Intent buildIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Returns the same Intent object with no extras or flags added; the context is only
        // null-checked.
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // resultCode is kept even when the data intent is null, which ActivityResult accepts.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
