package wang.tidy.wifi.linkbox.config;

import android.content.Context;

import wang.tidy.wifi.toolx.libs.ConsentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.ConsentPresenter;

/**
 * Shared factory given to the consent setup. Each call builds a new ConsentPresenter for the given
 * context.
 */
public final class ContextFactory extends Lambda implements Function1 {
    public static final ContextFactory INSTANCE= new ContextFactory();

        @Override
        public Object invoke(Object p1) {
            // The argument must be a Context; any other type throws ClassCastException.
            return invoke((Context) p1);
        }

        public final ConsentManager invoke(Context p1) {
            Intrinsics.checkNotNullParameter(p1, "it");

            return new ConsentPresenter(p1);
        }

        public ContextFactory() {
            super(1);
        }
}
