/*
 * Declares an empty interface with no methods.
 */
package com.dorvavo.app.helperPackages.utils;

public interface SimpleCallback {
}
