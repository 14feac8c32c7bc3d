/*
 * Immutable pair of Boolean flags.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import java.io.Serializable;

public final class UpdateFlags implements Serializable {

    /**
     * The constructor's next_page argument is stored in recent and read back by getNext_page. Null
     * flags are kept as given.
     */
    Boolean recent;
    Boolean hardUpdate;

    public UpdateFlags(Boolean next_page, Boolean hardUpdate) {
        this.recent = next_page;
        this.hardUpdate = hardUpdate;
    }

    public Boolean getHardUpdate() {
        return hardUpdate;
    }

    public Boolean getNext_page() {
        return recent;
    }
}
