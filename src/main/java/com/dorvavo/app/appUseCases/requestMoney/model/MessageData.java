/*
 * Read-only message holder with no setter; only reflection, such as Gson's, fills it.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import java.io.Serializable;

public final class MessageData implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
