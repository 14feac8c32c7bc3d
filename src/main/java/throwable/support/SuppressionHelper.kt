/*
 * Adds a suppressed exception to a Throwable through reflection, looking up
 * Throwable.addSuppressed once, when AddSuppressedLookup is first used, and keeping it. If no such
 * method is found, the lookup is null and addSuppressedSafely does nothing. createPrinter supplies
 * a DefaultRandom as a Random, and subclasses may override either method.
 */
package throwable.support

import sdk.annotation.FieldMarker
import java.lang.reflect.Method
import app.random.DefaultRandom
import kotlin.random.Random

open class SuppressionHelper {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        AddSuppressedLookup.addSuppressedMethod?.invoke(cause, exception)
    }
    object AddSuppressedLookup {

        @FieldMarker
        val addSuppressedMethod: Method?

        init {
            // methods lists public methods, including inherited ones; the match needs exactly one
            // Throwable parameter.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods
                .find { method ->
                    method.name == "addSuppressed" &&
                            method.parameterTypes.size == 1 &&
                            method.parameterTypes[0] == Throwable::class.java
                }

            // Looked up but not kept
            throwableMethods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
        }
    }

    open fun createPrinter(): Random {
        return DefaultRandom()
    }
}
