/*
 * Declares the single key-to-string lookup that the config sources implement; their
 * implementations return null for unknown keys.
 */
package app.config2;

public interface StringLookup {
	String lookup(String key);
}
