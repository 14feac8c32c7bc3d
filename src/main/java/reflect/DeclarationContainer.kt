package reflect

/** A class or file whose declarations Kotlin reflection can list. */
interface DeclarationContainer
