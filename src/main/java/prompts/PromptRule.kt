/*
 * Base for rules drawn from a shared map of named checks. Subclasses pick checks in buildChecks,
 * and isSatisfied requires all of them by default.
 */
package prompts

import checks.PromptCheck

internal abstract class PromptRule(
    internal val keys: Map<String, PromptCheck<out Any>>
) {

    abstract fun buildChecks(): List<PromptCheck<out Any>>

    open fun isSatisfied(): Boolean {
        return allChecksPassed()
    }

    internal fun allChecksPassed(): Boolean {
        // Every check runs, even after one has failed.
        var passed = true
        for (check in buildChecks()) {
            // isPassed comes first so it still runs once passed is false. An empty list yields
            // true.
            passed = check.isPassed() && passed
        }
        return passed
    }
}
