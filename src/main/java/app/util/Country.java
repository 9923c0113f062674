/*
 * Value holder for a country's iso, code and name, ordered by name.
 */
package app.util;

public class Country implements Comparable {

	private String iso;
	private String code;
	private String name;

	public Country(String iso, String code, String name) {
		this.iso = iso;
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Raw Comparable, so comparing against anything other than a Country throws
	 * ClassCastException, and a null name throws NullPointerException.
	 */
	@Override
	public int compareTo(Object o) {
		Country that = (Country)o;
		return this.name.compareTo(that.getName());
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Country{" +
				"iso='" + iso + '\'' +
				", code='" + code + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
