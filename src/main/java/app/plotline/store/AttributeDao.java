package app.plotline.store;

/**
 * DAO over the attributes table. The queries live on its Impl, so callers cast to it.
 */
public interface AttributeDao {
}
