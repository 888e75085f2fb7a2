/*
 * Fragment strict-mode Violation for a retain-instance request, with the fragment's toString
 * included in the message.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.Fragment;

public final class FragmentRetainException extends Violation {

    public FragmentRetainException(Fragment fragment) {
        super(
                fragment,
                "Attempting to get retain instance for fragment "
                        + fragment
        );
    }
}
