package fk

/** Where a class lookup comes from (the Java class loader's lookups are not recorded). */
enum class d_2 { FROM_JAVA_LOADER }
