package androidx.room

/**
 * Adds no members beyond those of o3.b.
 */
class d0_2 : o3.b
