package app.plotline.store;

/**
 * DAO over the stored_events table. The queries live on its Impl, so callers cast to it.
 */
public interface StoredEventDao {
}
