/*
 * Callback with a generic varargs parameter, so an implementer receives any number of items as one
 * array.
 */
package com.dorvavo.app2.helperPackages.contact;

public interface OnListItemClick<T> {

	void onListItemClick(T... item);
}
