/*
 * A two-argument function reference that turns (night mode, theme colour name) into a style id by
 * calling ThemeManager.getThemeStyle. The Object bridge casts its arguments and boxes the int
 * result as Integer.
 */
package wang.tidy.wifi.linkbox.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import wang.tidy.wifi.toolx.libs.ThemeManager;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThemeStyleFunction extends FunctionReferenceImpl implements Function2 {

    @Override
    public Object invoke(Object nightMode, Object themeColor) {
        // A null nightMode throws on unboxing, and a non-String colour throws a
        // ClassCastException.
        return this.invoke((boolean) nightMode, (String) themeColor);
    }

    public final Integer invoke(boolean nightMode, String themeColor) {
        Intrinsics.checkNotNullParameter(themeColor, "p1");

        return ThemeManager.getThemeStyle(nightMode, themeColor);
    }

    public ThemeStyleFunction(Object receiver) {
        // Arity 2; the signature string describes getThemeStyle as taking a boolean and a String
        // and returning an int.
        super(2, receiver, ThemeManager.class, "getThemeStyle", "getThemeStyle(ZLjava/lang/String;)I", 0);
    }
}
