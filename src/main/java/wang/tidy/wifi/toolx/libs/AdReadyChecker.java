package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public interface AdReadyChecker {
    boolean isInterstitialReady(String str);

    boolean isSplashReady(String str);

    boolean showSplash(String str, Function1 callback);

    /** Static helpers that apply default arguments before calling the interface methods. */
    abstract class DefaultArgs {

        /**
         * Shared callback that accepts a Boolean and does nothing. The argument is unboxed, so
         * null throws.
         */
        public static final class NoOpCallback extends Lambda implements Function1 {

            public static final NoOpCallback INSTANCE = new NoOpCallback();

            public NoOpCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean value) {
            }
        }

        /**
         * Bit 1 of defaultsMask replaces str with null. A non-null obj is rejected.
         */
        public static boolean isInterstitialReady(AdReadyChecker adReadyChecker, String str, int defaultsMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isInterstitialReady");
            }
            if ((defaultsMask & 1) != 0) {
                str = null;
            }
            return adReadyChecker.isInterstitialReady(str);
        }

        /**
         * Same mask rule as isInterstitialReady: bit 1 nulls str, and a non-null obj throws.
         */
        public static boolean isSplashReady(AdReadyChecker adReadyChecker, String str, int defaultsMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isSplashReady");
            }
            if ((defaultsMask & 1) != 0) {
                str = null;
            }
            return adReadyChecker.isSplashReady(str);
        }

        /**
         * Bit 1 nulls str and bit 2 substitutes the no-op callback. For example, mask 3 sets both
         * defaults.
         */
        public static boolean showSplash(AdReadyChecker adReadyChecker, String str, Function1 renderCallback, int defaultsMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSplash");
            }
            if ((defaultsMask & 1) != 0) {
                str = null;
            }
            if ((defaultsMask & 2) != 0) {
                renderCallback = NoOpCallback.INSTANCE;
            }
            return adReadyChecker.showSplash(str, renderCallback);
        }
    }
}
