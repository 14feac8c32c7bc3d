/*
 * Names a TextFormatUtils subtype without adding any members of its own.
 */
package app.shared;

public interface ReadOnlySource<T> extends TextFormatUtils<T> {

}
