package pk

/** A dotted qualified name of a package or class; parent() is its parent (the part before the last dot). */
class QualifiedName(val asString: String) {
    fun parent() = QualifiedName(asString.substringBeforeLast('.', ""))
}
