/*
 * Android input filter that rejects any edit that would leave a text field outside an amount
 * format chosen by pressure unit.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import de.miritra.sks.settings.SettingsStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {
	private Pattern pattern;

	public AmountInputFilter(SettingsStore.PressureUnit pressureUnit) {
		// BAR allows at most one whole digit and two decimals, so 2.55 and 2,5 pass but 12 does
		// not. Other units allow three whole digits and one decimal, so 120.5 passes but 1200 does
		// not. Both patterns accept an empty field and a lone separator.
		String regexp = pressureUnit.equals(SettingsStore.PressureUnit.BAR)
				? "^[0-9]{0,1}([.,]{1}[0-9]{0,2})?$"
				: "^[0-9]{0,3}([.,]{1}[0-9]{0,1})?$";
		pattern = Pattern.compile(regexp);
	}


	private String removeCharAt(Spanned destination, int index) {
		StringBuilder builder = new StringBuilder(destination);
		builder.deleteCharAt(index);
		return builder.toString();
	}

	private String buildResult(CharSequence source, Spanned destination, int index) {
		String destinationStr = destination.toString();
		String sourceStr = source.toString();
		if (destinationStr.isEmpty()) {
			return "";
		}

		return sourceStr.isEmpty()
				? removeCharAt(destination, index)
				: new StringBuilder(destination).insert(index, source).toString();
	}


	@Override
	public CharSequence filter(CharSequence source,
			int start,
			int end,
			Spanned dest,
			int dstart,
			int dend) {
		// Builds the text as it would read after the edit by splicing the new characters over the
		// replaced range.
		String res = new StringBuilder(dest)
				.replace(dstart, dend, source.subSequence(start, end).toString())
				.toString();
		Matcher matcher = pattern.matcher(res);
		// Returning an empty string drops the inserted characters, while returning null keeps the
		// edit as typed.
		if (!matcher.matches()) {
			return "";
		}

		return null;
	}
}
