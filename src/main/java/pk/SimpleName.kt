package pk

/** The simple name of a class or member. */
data class SimpleName(val asString: String)
