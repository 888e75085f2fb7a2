/*
 * Ad controller that records, through a Kotlin Function1 callback, whether an ad was closed, and
 * reports that flag when destroyed. Whoever receives getCallback invokes it with a Boolean, and
 * the callback writes that value into adClosed. destroy then moves the state to DESTROYED and
 * passes the options, the parameter and the last stored flag to the listener's onClose, if the
 * callback reference still yields a listener.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public class RewardAdLoader extends BaseAdController {
    public boolean adClosed;
    public final Function1 callback;

    public RewardAdLoader(AdOptions options, AdParameter parameter, AdCallback adListener) {
        // super runs before the null checks, so a null argument reaches the base constructor
        // first.
        super(options, parameter, adListener);
        Intrinsics.checkNotNullParameter(options, "adOptions");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        // This adapts the boxed Boolean callback to a primitive setter. The constructor argument 1
        // is passed to Lambda.
        final class AdClosedCallback extends Lambda implements Function1 {
            public AdClosedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // Unboxing throws ClassCastException for a non-Boolean argument and
                // NullPointerException for null.
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean closed) {
                RewardAdLoader.setAdClosed(RewardAdLoader.this, closed);
            }
        }
        // The local class captures RewardAdLoader.this, so the callback keeps this loader
        // reachable for as long as it is held.
        this.callback = new AdClosedCallback();
    }

    // Stores the closed flag reported by the callback.
    public static final void setAdClosed(RewardAdLoader loader, boolean adClosed) {
        loader.adClosed = adClosed;
    }

    public final Function1 getCallback() {
        return this.callback;
    }

    public final boolean isAdClosed() {
        return this.adClosed;
    }

    @Override
    public void destroy() {
        // The state becomes DESTROYED even when no listener is available.
        setState(LifecycleState.DESTROYED);
        AdCallback listener = (AdCallback) getCallbackRef().get();
        if (listener != null) {
            // isAdClosed is false unless the callback has run with true.
            listener.onClose(getAdOptions(), getParameter(), isAdClosed());
        }
    }
}
