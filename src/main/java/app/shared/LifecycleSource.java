/*
 * Joins Source and Lifecycle into one type without adding any members.
 */
package app.shared;

import ui.Lifecycle;

public interface LifecycleSource<T> extends Source<T>, Lifecycle {

}
