/*
 * Input filter that accepts an edit only if the resulting text is a decimal number within the set
 * digit limits, treating a comma like a dot.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

	private Pattern pattern;

	public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
		String decimalDigitsString;
		// With 3 digits before the point, the whole part is ([0-9]|[1-9][0-9]{0,2}), which matches
		// 0 to 999 with no leading zero, so 012 fails.
		if (digitsBeforeZero < 1)
			decimalDigitsString = "([0-9]|[1-9][0-9]+)";
		else if (digitsBeforeZero == 1)
			decimalDigitsString = "[0-9]";
		else
			decimalDigitsString = String.format(Locale.US, "([0-9]|[1-9][0-9]{0,%d})",
					digitsBeforeZero - 1);

		String digitsAfterString = null;
		if (digitsAfterZero > 0)
			digitsAfterString = String.format(Locale.US, "[0-9]{0,%d}", digitsAfterZero);

		String regularExpression = decimalDigitsString;
		// With 2 digits after the point, the full pattern accepts 12, 12. and 12.34 but not
		// 12.345. With no digits after, only whole numbers pass.
		if (digitsAfterString != null)
			regularExpression = String.format("%s|%s\\.%s",
					decimalDigitsString,
					decimalDigitsString,
					digitsAfterString);

		pattern = Pattern.compile(regularExpression);
	}

	@Override
	public CharSequence filter(CharSequence source,
			int sourceStart,
			int sourceEnd,
			Spanned destinationStart,
			int destinationEnd,
			int start) {
		Matcher matcher;
		String replacement = source.subSequence(sourceStart, sourceEnd).toString();
		// Splices the replacement between the part of the field before the edited range (up to
		// destinationEnd) and the part after it (from start), giving the text as it would read
		// after the edit.
		String newData = destinationStart.subSequence(0, destinationEnd).toString() +
				replacement + destinationStart.subSequence(start, destinationStart.length()).toString();
		newData = newData.replace(",", ".");
		matcher = pattern.matcher(newData);

		// The pattern needs at least one digit, so an edit that would leave the field empty is
		// rejected.
		if (matcher.matches()) {
			return null;
		}
		else return "";
	}
}
