package reactive

/** Takes one value; the merged callback classes hand it on by their opcode. */
interface ValueConsumer {
    fun accept(value: Any?)
}
