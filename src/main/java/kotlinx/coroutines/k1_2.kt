package kotlinx.coroutines

/** A coroutine scope made by l1_2.a over a given context. */
interface k1_2 : CoroutineScope
