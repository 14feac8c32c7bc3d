package app.callback;

/** A list that the search loader fills with the items it streams (SearchListView). */
public interface SearchListener<T> {
}
