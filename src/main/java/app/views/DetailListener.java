package app.views;

/**
 * The screen that opens a tapped transaction of the request-money list.
 */
public interface DetailListener extends ItemClickListener<Object> {
}
