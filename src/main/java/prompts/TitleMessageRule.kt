/*
 * Passes when both the PT_TITLE and PT_MSG checks pass; either key missing throws.
 */
package prompts

import checks.PromptCheck

internal class TitleMessageRule(keys: Map<String, PromptCheck<out Any>>) : PromptRule(keys) {
    override fun buildChecks(): List<PromptCheck<out Any>> {
        return listOf(keys["PT_TITLE"]!!, keys["PT_MSG"]!!)
    }
}
