/*
 * Parses HTML into a Spanned, using the flag-taking Html.fromHtml on API 24 and above and the
 * older one-argument form below that.
 */
package wang.tidy.wifi.toolx.libs;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public abstract class HtmlCompat {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtmlCompat(String source, int flags) {
        // Below API 24 the flags argument is dropped, because the one-argument overload cannot
        // take it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N/*24*/) {
            return Api24.fromHtml(source, flags);
        } else {
            return Html.fromHtml(source);
        }
    }

    public abstract static class Api24 {

        public static String toHtml(Spanned spanned, int option) {
            return Html.toHtml(spanned, option);
        }

        public static Spanned fromHtml(String source, int flags) {
            return Html.fromHtml(source, flags);
        }

        public static Spanned fromHtmlWithHandler(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
            return Html.fromHtml(source, flags, imageGetter, tagHandler);
        }
    }
}
