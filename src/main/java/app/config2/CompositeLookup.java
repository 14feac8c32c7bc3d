/*
 * Stacks three StringLookup sources and answers each key from the most recently pushed source that
 * returns non-null.
 */
package app.config2;

import java.util.HashMap;
import java.util.Stack;

// Asks the map, then system properties, then the environment.
public final class CompositeLookup implements StringLookup {
	public final Stack lookups = new Stack();

	public CompositeLookup(HashMap values) {
		lookups.push(new EnvLookup());
		lookups.push(new SystemPropertyLookup());

		MapLookup entry = new MapLookup();
		entry.values = values;
		lookups.push(entry);
	}

	@Override
	public String lookup(String s) {
		// Walks down from the top of the stack; null comes back only when every source returns
		// null.
		int i = lookups.size();
		String value;

		do {
			--i;
			if (i < 0) return null;

			value = ((StringLookup) lookups.get(i)).lookup(s);
		} while (value == null);

		return value;
	}
}
