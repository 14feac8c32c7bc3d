package reflect

/** A Kotlin type as Kotlin reflection sees it. */
interface TypeRef
