/*
 * Dotted numeric version whose ordering, equality and hash all compare the numeric parts, so 1.2
 * equals 1.2.0 and 1.10 is greater than 1.9.
 */
package app.util;

public class Version implements Comparable<Version> {

	private final String version;

	public Version(String version) {
		// Only digits separated by single dots pass. Strings like 1.a or 1..2 throw
		// IllegalArgumentException, and null throws NullPointerException.
		if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
			throw new IllegalArgumentException("Invalid format");
		}
		this.version = version;
	}

	@Override
	public int compareTo(Version that) {
		if (that == null) {
			return 1;
		}
		String[] thisParts = this.getVersion().split("\\.");
		String[] thatParts = that.getVersion().split("\\.");
		int length = Math.max(thisParts.length, thatParts.length);

		for (int i = 0; i < length; i++) {
			// A missing part counts as 0, and a part beyond int range makes parseInt throw
			// NumberFormatException.
			int thisPart = i < thisParts.length ?
					Integer.parseInt(thisParts[i]) : 0;
			int thatPart = i < thatParts.length ?
					Integer.parseInt(thatParts[i]) : 0;

			if (thisPart < thatPart) { return -1; }
			if (thisPart > thatPart) { return 1; }
		}
		return 0;
	}

	public final String getVersion() {
		return version;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) { return true; }
		if (that == null) { return false; }
		// This is an exact class check, so a subclass instance is never equal to a Version.
		if (Version.class != that.getClass()) { return false; }
		return this.compareTo((Version) that) == 0;
	}

	@Override
	public int hashCode() {
		// Trailing zero parts and leading zeros within a part are ignored, matching equals.
		String[] parts = getVersion().split("\\.");
		int end = parts.length;
		while (end > 0 && parts[end - 1].matches("0+")) { end--; }
		int hash = 1;
		for (int i = 0; i < end; i++) {
			// Leading zeros are stripped but one digit is kept, so 007 hashes as 7 and 0 stays 0.
			// As a result, 1.02.0 and 1.2 get the same hash.
			hash = 31 * hash + parts[i].replaceFirst("^0+(?=.)", "").hashCode();
		}
		return hash;
	}
}
