/*
 * Finds a locale's script subtag after filling in likely subtags, so the script can come from
 * likely-subtag data rather than only from the locale itself. On API 24 and later it uses
 * ULocale.addLikelySubtags. Below that, the static initializer looks up ICU's addLikelySubtags by
 * reflection, and getScriptCompat calls it.
 */
package wang.tidy.wifi.toolx.libs;

import android.icu.util.ULocale;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class LocaleScriptCompat {
    public static Method addLikelySubtagsMethod;

    public abstract static class LegacyImpl {
        public static String getScript(Locale locale) {
            return locale.getScript();
        }
    }

    public abstract static class Api24Impl {
        public static String getScript(Object object) {
            return ((ULocale) object).getScript();
        }

        public static ULocale addLikelySubtags(Object object) {
            return ULocale.addLikelySubtags((ULocale) object);
        }

        public static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }
    }

    static {
        // Runs once, at class load; if the lookup fails, class initialization throws
        // IllegalStateException and no method here can be used on those versions.
        if (Build.VERSION.SDK_INT < 24) {
            try {
                Method declaredMethod = Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags", Locale.class);
                addLikelySubtagsMethod = declaredMethod;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String getScriptCompat(Locale locale) {
        if (Build.VERSION.SDK_INT < 24) {
            try {
                // If the reflective call throws, control falls through to reading the script from
                // the unexpanded locale.
                return LegacyImpl.getScript((Locale) addLikelySubtagsMethod.invoke(null, locale));
            } catch (InvocationTargetException | IllegalAccessException unused) {
            }
        } else {
            return Api24Impl.getScript(Api24Impl.addLikelySubtags(Api24Impl.forLocale(locale)));
        }
        // Reached only below API 24 after a failed reflective call; returns the script exactly as
        // the locale stores it, which may be empty.
        return LegacyImpl.getScript(locale);
    }
}
