/*
 * Declares a contract for checking ad readiness and showing a splash, plus static bridges in
 * DefaultArgs that fill omitted arguments from a bit mask. Each bridge first rejects a non-null
 * trailing marker. It then replaces the parameter for each set bit with its default: null for
 * placement, or the shared no-op callback. Finally it makes exactly one interface call and returns
 * that call's result unchanged.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public interface AdReadyChecker {
    boolean isInterstitialReady(String placement);

    boolean isSplashReady(String placement);

    boolean showSplash(String placement, Function1 callback);

    /** Static helpers that apply default arguments before calling the interface methods. */
    abstract class DefaultArgs {

        public static final class NoOpCallback extends Lambda implements Function1 {

            /**
             * A single stateless instance serves as the default callback, so substituting it never
             * allocates.
             */
            public static final NoOpCallback INSTANCE = new NoOpCallback();

            public NoOpCallback() {
                // Arity 1, matching the single Boolean argument that invoke expects.
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                // Unboxes the argument first, so a null or non-Boolean argument throws rather than
                // being ignored; the caller always gets Unit back.
                invoke(((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean value) {
            }
        }

        /**
         * Bit 1 of defaultsMask replaces placement with null. A non-null unusedMarker is rejected.
         */
        public static boolean isInterstitialReady(AdReadyChecker adReadyChecker, String placement, int defaultsMask, Object unusedMarker) {
            if (unusedMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isInterstitialReady");
            }
            if ((defaultsMask & 1) != 0) {
                placement = null;
            }
            // When bit 1 is set, the implementation receives a null placement, so every
            // implementation must accept null here.
            return adReadyChecker.isInterstitialReady(placement);
        }

        /**
         * Same mask rule as isInterstitialReady: bit 1 nulls placement, and a non-null unusedMarker throws.
         */
        public static boolean isSplashReady(AdReadyChecker adReadyChecker, String placement, int defaultsMask, Object unusedMarker) {
            if (unusedMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isSplashReady");
            }
            if ((defaultsMask & 1) != 0) {
                placement = null;
            }
            return adReadyChecker.isSplashReady(placement);
        }

        /**
         * Bit 1 nulls placement and bit 2 substitutes the no-op callback. For example, mask 3 sets both
         * defaults.
         */
        public static boolean showSplash(AdReadyChecker adReadyChecker, String placement, Function1 renderCallback, int defaultsMask, Object unusedMarker) {
            if (unusedMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSplash");
            }
            if ((defaultsMask & 1) != 0) {
                placement = null;
            }
            if ((defaultsMask & 2) != 0) {
                renderCallback = NoOpCallback.INSTANCE;
            }
            return adReadyChecker.showSplash(placement, renderCallback);
        }
    }
}
