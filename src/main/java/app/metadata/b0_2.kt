package app.metadata

/** Where a Java class's light class comes from (SOURCE: the project's own sources). */
enum class b0_2 { SOURCE }
