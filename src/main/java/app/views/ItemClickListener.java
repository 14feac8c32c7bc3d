/*
 * Click callback receiving any number of T arguments through varargs.
 */
package app.views;

public interface ItemClickListener<T> {
    void onListItemClick(T... arg);
}
