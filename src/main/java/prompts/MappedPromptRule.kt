/*
 * An abstract PromptRule that adds nothing; subclasses supply their own checks.
 */
package prompts

import checks.PromptCheck

internal abstract class MappedPromptRule(keys: Map<String, PromptCheck<out Any>>) : PromptRule(keys)
