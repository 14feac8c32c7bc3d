package com.cashfree.pg.base;

import java.io.Serializable;

public interface b {
    void c(Serializable serializable);
}
