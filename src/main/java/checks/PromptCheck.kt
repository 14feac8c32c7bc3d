package checks

/**
 * One condition of a push-template prompt: it passes when its value is present and meets the
 * test.
 */
open class PromptCheck<T : Any>(private val value: T?, private val test: (T) -> Boolean) {
    open fun isPassed(): Boolean = value != null && test(value)
}
