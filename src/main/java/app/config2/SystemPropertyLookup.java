/*
 * Resolves a key from JVM system properties, asking an optional fallback lookup when the property
 * is unset.
 */
package app.config2;

public final class SystemPropertyLookup implements StringLookup {
	public StringLookup fallback;

	@Override
	public String lookup(String s) {
		String value = System.getProperty(s);

		if (value != null) return value;
		if (fallback != null) return fallback.lookup(s);
		return null;
	}
}
