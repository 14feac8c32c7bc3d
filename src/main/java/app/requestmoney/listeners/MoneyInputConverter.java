/*
 * Maps each TaggedValue of MoneyRequest in an RxJava chain to whatever
 * owner.presenter.validateRequest returns for it.
 */
package app.requestmoney.listeners;

import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;

import io.reactivex.functions.Function;

public final class MoneyInputConverter implements Function {
    public final FragmentContactMoneyInput owner;
    public MoneyInputConverter(FragmentContactMoneyInput owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object $val_param) {
        TaggedValue $val = (TaggedValue<MoneyRequest>) $val_param;
        // presenter is read on every call, so it must be set on the owner before the first value
        // arrives.
        return owner.presenter.validateRequest($val);
    }
}
