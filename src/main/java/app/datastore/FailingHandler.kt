package app.datastore

import androidx.datastore.core.a_2
import androidx.datastore.core.b

/** Rethrows the exception instead of recovering from it. */
class FailingHandler<T> : b<T> {
    /**
     * Declared so Java callers see the checked exception; this handler never returns a value.
     */
    @Throws(a_2::class)
    override fun a(e: a_2): T {
        throw e
    }
}
