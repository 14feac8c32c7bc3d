package com.cashfree.pg.base;

import java.io.Serializable;

public interface SerializableCallback<T> {
    void onResult(Serializable serializable);
}
