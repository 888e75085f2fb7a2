/*
 * A stateless shared function that turns a Context into a new ConsentPresenter, typed as
 * ConsentManager. LinkboxApplication passes INSTANCE to AdmitSdk.setCmpManagerSupplier.
 */
package wang.tidy.wifi.linkbox.config;

import android.content.Context;

import wang.tidy.wifi.toolx.libs.ConsentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import wang.tidy.wifi.toolx.libs.ConsentPresenter;

public final class ConsentPresenterFactory extends Lambda implements Function1 {
    public static final ConsentPresenterFactory INSTANCE= new ConsentPresenterFactory();

        @Override
        public Object invoke(Object context) {
            // The Object bridge casts to Context, so any other type fails with a
            // ClassCastException.
            return invoke((Context) context);
        }

        public final ConsentManager invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, "it");

            // Each call builds a new presenter; nothing is cached.
            return new ConsentPresenter(context);
        }

        public ConsentPresenterFactory() {
            super(1);
        }
}
