/*
 * A no-argument function type returning T; implementations also serve as Function0.
 */
package app.locks

interface ValueProvider<T> : Function0<T>
