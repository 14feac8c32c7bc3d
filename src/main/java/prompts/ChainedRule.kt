/*
 * Wraps a TitleMessageRule and shares its key map, passing only when that rule and the PT_BG check
 * both pass.
 */
package prompts

import checks.PromptCheck

internal class ChainedRule(private val base: TitleMessageRule) : MappedPromptRule(base.keys) {

    override fun buildChecks(): List<PromptCheck<out Any>> {
        return listOf(keys["PT_BG"]!!)
    }

    override fun isSatisfied(): Boolean {
        // Both sides are evaluated.
        return base.isSatisfied() and allChecksPassed()
    }
}
