package app.presenters

import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentMoneyInput
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An amount is kept only up to the regulatory limit (99000 without a config), the limit included. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestMoneyPresenterTest {
    @Test
    fun amountsAboveTheLimitOrMissingAreDropped() {
        val fragment = FragmentMoneyInput()
        val presenter = RequestMoneyPresenter(fragment.lifecycle, fragment)
        val atLimit = TaggedValue(MoneyRequest(99000.0, "A", "1", "", ""), 1)
        assertSame(atLimit, presenter.validateRequest(atLimit))
        assertNull(presenter.validateRequest(TaggedValue(MoneyRequest(99001.0, "A", "1", "", ""), 1)).value)
        assertNull(presenter.validateRequest(TaggedValue(MoneyRequest(null, "A", "1", "", ""), 1)).value)
    }
}
