/*
 * Joins Source and Removable into one type without adding any members.
 */
package app.shared;

import core.Removable;

public interface RemovableSource<T> extends Source<T>, Removable {

}
