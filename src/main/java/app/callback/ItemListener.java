/*
 * Callback that receives a selected item of type T.
 */
package app.callback;

public interface ItemListener<T> {

    void onItemSelected(T item);

}
