package markers

/** Marks a Kotlin read-only iterator, as seen from Java. */
interface IteratorMarker
