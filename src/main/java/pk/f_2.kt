package pk

/** The simple name of a class or member. */
data class f_2(val asString: String)
