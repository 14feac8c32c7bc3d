package fk

/** Where a class lookup comes from (the Java class loader's lookups are not recorded). */
enum class LookupLocation { FROM_JAVA_LOADER }
