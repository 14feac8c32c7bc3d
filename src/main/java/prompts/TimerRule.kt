/*
 * Requires the base rule and at least one timer check. any stops at the first pass, so
 * PT_TIMER_END runs only if PT_TIMER_THRESHOLD fails.
 */
package prompts

import checks.PromptCheck

internal class TimerRule(keys: Map<String, PromptCheck<out Any>>) :
    MappedPromptRule(keys) {

    lateinit var base: PromptRule

    override fun buildChecks(): List<PromptCheck<out Any>> {
        return listOf(keys["PT_TIMER_THRESHOLD"]!!, keys["PT_TIMER_END"]!!)
    }

    override fun isSatisfied(): Boolean {
        return base.isSatisfied() && buildChecks().any { it.isPassed() }
    }
}
