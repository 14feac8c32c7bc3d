/*
 * Declares an empty class with no members and no behavior.
 */
package androidx.room

class b
