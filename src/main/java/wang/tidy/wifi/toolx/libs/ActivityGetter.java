/*
 * Bound Kotlin function reference to ActivityHolder.getActivity. Each invoke casts the bound
 * receiver back to ActivityHolder and asks it again, so callers get the holder's current activity.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class ActivityGetter extends FunctionReferenceImpl implements Function0 {
    public ActivityGetter(Object owner) {
        super(0, owner, ActivityHolder.class, "getActivity", "getActivity()Landroidx/appcompat/app/AppCompatActivity;", 0);
    }

    @Override
    public final AppCompatActivity invoke() {
        return ((ActivityHolder)this.receiver).getActivity();
    }
}
