/*
 * A fragment strict-mode Violation for reading the target request code from a fragment; the
 * message ends with the fragment's string form.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTargetCodeException extends Violation {
    public FragmentTargetCodeException(Fragment fragment) {
        super(fragment, "Attempting to get target request code from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
