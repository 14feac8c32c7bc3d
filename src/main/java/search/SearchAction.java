/*
 * Two search actions: running a search, and setting the search text.
 */
package search;

public enum SearchAction {
    SEARCH,
    SET_SEARCH_TEXT
}
