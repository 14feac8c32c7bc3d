/*
 * Mutable count starting at zero; equality and copies use it.
 */
package app.counter

data class DeltaCounter(var count: Int = 0)
