/*
 * Another one-argument function type from P to R that extends Function1.
 */
package app.locks

interface ResponseMapper<P, R> : Function1<P, R>
