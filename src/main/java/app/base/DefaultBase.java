/*
 * Declares a final class that adds nothing to ConnectivityUtil's inherited behaviour.
 */
package app.base;

import connectivity.ConnectivityUtil;

public final class DefaultBase extends ConnectivityUtil {
}
