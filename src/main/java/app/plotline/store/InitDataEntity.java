/*
 * One row of init_data: the cached init JSON, when it was stored, and its TTL.
 */
package app.plotline.store;

public final class InitDataEntity {

    public int rowId;

    public String initData;

    public Long lastInitTime;

    public Long ttl;

}
