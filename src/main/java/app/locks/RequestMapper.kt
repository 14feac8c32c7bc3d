/*
 * A one-argument function type from P to R; implementations also serve as Function1.
 */
package app.locks

interface RequestMapper<P, R> : Function1<P, R>
