/*
 * Another no-argument function type returning T that extends Function0.
 */
package app.locks

interface ValueSupplier<T> : Function0<T>
