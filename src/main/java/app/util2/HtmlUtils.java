/*
 * Converts HTML to styled text using the mode-taking Html.fromHtml on API 24 and later and the
 * older overload before that. It then strips trailing newline characters, and null input gives an
 * empty string.
 */
package app.util2;

import android.os.Build;
import android.text.Html;

public class HtmlUtils {
    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String text) {
        CharSequence result = null;

        if (text == null) {
            return "";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(text);
        }
        return trimTrailingNewlines(result);
    }

    private static CharSequence trimTrailingNewlines(CharSequence text) {
        if (text.length() == 0) {
            return text;
        }

        // Text that ends in two line feeds after "a" comes back as just "a".
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }

        return text;
    }
}
