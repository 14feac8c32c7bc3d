package pk

/** A dotted qualified name of a package or class; e() is its parent (the part before the last dot). */
class c_2(val asString: String) {
    fun e() = c_2(asString.substringBeforeLast('.', ""))
}
