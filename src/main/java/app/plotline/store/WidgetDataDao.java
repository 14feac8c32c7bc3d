package app.plotline.store;

/**
 * DAO over the widget_data table. The queries live on its Impl, so callers cast to it.
 */
public interface WidgetDataDao {
}
