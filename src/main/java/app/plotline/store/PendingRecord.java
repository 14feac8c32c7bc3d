/*
 * Plain holder for one record: a sequence number, a name, a value and an optional time.
 */
package app.plotline.store;

public final class PendingRecord {

    public int seq;

    public String name;

    public String value;

    public Long time;

}
