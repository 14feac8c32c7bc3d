/*
 * Passes only when the PT_BG check passes; a missing key throws on evaluation.
 */
package prompts

import checks.PromptCheck

internal class BackgroundRule(keys: Map<String, PromptCheck<out Any>>) : PromptRule(keys) {
    override fun buildChecks(): List<PromptCheck<out Any>> {
        return listOf(keys["PT_BG"]!!)
    }
}
