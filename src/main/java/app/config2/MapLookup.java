/*
 * Resolves a key from a map, returning the found value's toString, else asking an optional
 * fallback lookup.
 */
package app.config2;

import java.util.Map;

public final class MapLookup implements StringLookup {
	public StringLookup fallback;
	public Map values;

	@Override
	public String lookup(String s) {
		// A null map is treated as empty.
		Object value = values != null ? values.get(s) : null;

		if (value != null) return value.toString();
		if (fallback != null) return fallback.lookup(s);
		return null;
	}
}
