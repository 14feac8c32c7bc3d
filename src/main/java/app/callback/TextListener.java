/*
 * Listener called with a group name string when text changes.
 */
package app.callback;

public interface TextListener<T> {

    void onTextChanged(String groupName);
}
