/*
 * Generic wrapper that pairs a payload fixed at construction with Coordinates meta, which stays
 * null until setMeta is called.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import java.io.Serializable;

public final class RequestPayload<T> implements Serializable {

    private T payload;
    private Coordinates meta;

    public RequestPayload(T payload) {
        this.payload = payload;
    }

    public Coordinates getMeta() {
        return meta;
    }

    public T getPayload() {
        return payload;
    }

    public void setMeta(Coordinates meta) {
        this.meta = meta;
    }
}
