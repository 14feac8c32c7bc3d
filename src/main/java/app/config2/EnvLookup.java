/*
 * Resolves a key from the process environment, asking an optional fallback lookup when the
 * variable is unset.
 */
package app.config2;

public final class EnvLookup implements StringLookup {
	public StringLookup fallback;

	@Override
	public String lookup(String s) {
		String value = System.getenv(s);

		if (value != null) return value;
		if (fallback != null) return fallback.lookup(s);
		return null;
	}
}
