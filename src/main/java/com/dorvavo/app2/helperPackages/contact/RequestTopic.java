/*
 * Pairs a generic payload with an int tag. getData returns the payload typed as Object, so callers
 * must cast it themselves.
 */
package com.dorvavo.app2.helperPackages.contact;

public class RequestTopic<T> {

    private T data;
    private int TAG;

    public RequestTopic(T data, int TAG) {
        this.data = data;
        this.TAG = TAG;
    }


    public Object getData() {
        return data;
    }

    public int getTAG() {
        return TAG;
    }
}
