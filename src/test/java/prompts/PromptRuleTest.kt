package prompts

import checks.PromptCheck
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PromptRuleTest {
    private fun check(value: String?) = PromptCheck(value) { it.isNotBlank() }

    private fun keys(vararg pairs: Pair<String, String?>) = pairs.associate { it.first to check(it.second) }

    @Test
    fun everyCheckMustPass() {
        assertTrue(BackgroundRule(keys("PT_BG" to "#fff")).isSatisfied())
        assertFalse(BackgroundRule(keys("PT_BG" to "")).isSatisfied())
        assertFalse(BackgroundRule(keys("PT_BG" to null)).isSatisfied())
    }

    @Test(expected = NullPointerException::class)
    fun missingKeyThrows() {
        BackgroundRule(keys()).isSatisfied()
    }

    @Test
    fun timerNeedsBaseAndOneTimerCheck() {
        val rule = TimerRule(keys("PT_TIMER_THRESHOLD" to "", "PT_TIMER_END" to "30"))
        rule.base = BackgroundRule(keys("PT_BG" to "#fff"))
        assertTrue(rule.isSatisfied())
        rule.base = BackgroundRule(keys("PT_BG" to ""))
        assertFalse(rule.isSatisfied())
        val noTimer = TimerRule(keys("PT_TIMER_THRESHOLD" to "", "PT_TIMER_END" to null))
        noTimer.base = BackgroundRule(keys("PT_BG" to "#fff"))
        assertFalse(noTimer.isSatisfied())
    }

    @Test
    fun chainedRuleNeedsTitleMessageAndBackground() {
        assertTrue(ChainedRule(TitleMessageRule(keys("PT_TITLE" to "Paid", "PT_MSG" to "Rs 10", "PT_BG" to "#fff"))).isSatisfied())
        assertFalse(ChainedRule(TitleMessageRule(keys("PT_TITLE" to "Paid", "PT_MSG" to "", "PT_BG" to "#fff"))).isSatisfied())
        assertFalse(ChainedRule(TitleMessageRule(keys("PT_TITLE" to "Paid", "PT_MSG" to "Rs 10", "PT_BG" to ""))).isSatisfied())
    }
}
