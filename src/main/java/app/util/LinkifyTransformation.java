/*
 * TransformationMethod that, when the view is a TextView, links the web and email addresses in it.
 * It then swaps the web link spans for ClickableUrlSpan so they open in a Custom Tab.
 */
package app.util;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * Linkifies the text of a TextView and replaces web URL spans with {@link ClickableUrlSpan}.
 **/
public class LinkifyTransformation implements TransformationMethod {

	@Override
	public CharSequence getTransformation(CharSequence charSequence, View view) {
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// addLinks works on the TextView's current text, not on the charSequence argument.
			Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

			// If the text is not Spannable, no spans can be swapped, so the input comes back
			// unchanged.
			if (!(textView.getText() instanceof Spannable)) {
				return charSequence;
			}

			Spannable spannable = (Spannable) textView.getText();
			charSequence = spannable;
			URLSpan[] spans = spannable.getSpans(0, textView.length(), URLSpan.class);

			for (int i = spans.length - 1; i >= 0; i--) {
				URLSpan span = spans[i];
				String spanUrl = span.getURL();
				Matcher matcher = Patterns.WEB_URL.matcher(spanUrl);

				// Only URLs matching the web URL pattern are swapped; every other span stays a
				// plain URLSpan.
				if (matcher.matches()) {
					int start = spannable.getSpanStart(span);
					int end = spannable.getSpanEnd(span);
					spannable.removeSpan(span);
					// The new span takes exactly the range of the span it replaces.
					spannable.setSpan(new ClickableUrlSpan(spanUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return charSequence;
	}

	@Override
	public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
		// Do nothing.
	}
}
