package androidx.room

/**
 * Stands for Room's multi-instance invalidation client, which Room keeps internal; adds no members.
 */
abstract class w_2
