package app.plotline.store;

/**
 * Reads the cached init payload from init_data.
 */
public interface InitDataDao {
    InitDataEntity getInitData();
}
