package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function1;

/**
 * Context helpers: the app's state store (DaysTagProvider) for a context, the theme it gives, and
 * the input method manager.
 */
public final class ConsentGate {
    private ConsentGate() {
    }

    /**
     * get and of give the same shared DaysTagProvider as this.
     */
    public static DaysTagProvider getInstance(Context context) {
        return DaysTagProvider.getInstance(context);
    }

    public static DaysTagProvider get(Context context) {
        return getInstance(context);
    }

    public static DaysTagProvider of(Context context) {
        return getInstance(context);
    }

    /**
     * The theme style the app's theme resolver gives; observers get it at once when there is one.
     */
    public static ThemeObservable getThemeObservable(Context context) {
        // A new observable each call; it holds nothing but the context.
        return new ThemeObservable(context);
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static final class ThemeObservable {
        public final Context context;

        public ThemeObservable(Context context) {
            this.context = context;
        }

        public void observe(Function1 observer) {
            // Called once at observe time; with no theme the observer is never called, and later
            // changes are not delivered.
            Integer themeId = DaysTagProvider.getInstance(this.context).resolveThemeStyle();
            if (themeId != null) {
                observer.invoke(themeId);
            }
        }
    }
}
