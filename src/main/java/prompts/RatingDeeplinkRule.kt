/*
 * Requires the base rule, then both the PT_DEEPLINK_LIST and PT_RATING_DEFAULT_DL checks. base
 * must be assigned before isSatisfied, and a failing base skips the checks.
 */
package prompts

import checks.PromptCheck

internal class RatingDeeplinkRule(keys: Map<String, PromptCheck<out Any>>) :
    MappedPromptRule(keys) {

    lateinit var base: PromptRule

    override fun buildChecks(): List<PromptCheck<out Any>> {
        return listOf(keys["PT_DEEPLINK_LIST"]!!, keys["PT_RATING_DEFAULT_DL"]!!)
    }

    override fun isSatisfied(): Boolean {
        return base.isSatisfied() && allChecksPassed()
    }
}
