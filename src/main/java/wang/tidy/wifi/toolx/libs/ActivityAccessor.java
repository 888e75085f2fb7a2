/*
 * Wraps an ActivityHolder as a zero-argument Kotlin function reference, so each invoke calls
 * getActivity on that holder and returns whatever activity it holds at that moment.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityAccessor extends FunctionReferenceImpl implements Function0 {
   public ActivityAccessor(Object holder) {
      super(0, holder, ActivityHolder.class, "getActivity", "getActivity()Landroidx/appcompat/app/AppCompatActivity;", 0);
   }

   @Override
   public final AppCompatActivity invoke() {
      return ((ActivityHolder)this.receiver).getActivity();
   }
}
