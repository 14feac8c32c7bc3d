package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

public class MutableCreationExtras : CreationExtras {

    constructor() : this(CreationExtras.Empty)

    /**
     * Fills in the values from the [initialExtras] into the current instance.
     *
     * @param initialExtras values to copy.
     */
    public constructor(initialExtras: CreationExtras) {
        extras.putAll(initialExtras.extras)
    }
}
