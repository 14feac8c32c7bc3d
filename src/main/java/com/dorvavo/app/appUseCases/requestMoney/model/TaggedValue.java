/*
 * Immutable pairing of any value with an int tag, both held in public final fields.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

public final class TaggedValue<T> {

    public final T value;
    public final int tag;

    public TaggedValue(T value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
