package com.dorvavo.app.helperPackages.baseClasses;

/**
 * A simple generic holder class to hold a value.
 *
 */
public class ValueHolder<T> {

    /**
     * Public and mutable. It is null until assigned.
     */
    public T value;
}
