package androidx.room

/**
 * Adds no members beyond those of o3.d_2.
 */
class e0_2 : o3.d_2
