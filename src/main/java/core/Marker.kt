package core

/**
 * Marks a function or an annotation class; it carries no values.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Marker
