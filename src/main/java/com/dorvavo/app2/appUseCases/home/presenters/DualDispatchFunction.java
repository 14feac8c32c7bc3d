/*
 * One object can serve as either an RxJava Function or a Consumer over a captured Function1, and
 * an integer selector picks the static target. For accept, 0 calls the language-selection lambda
 * and any other value the location acknowledgement. For apply, 0 maps a single widget and any
 * other value goes to the home fragment function.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import com.dorvavo.app2.appUseCases.onboarding.presenters.LanguageSelectionPresenter;
import com.dorvavo.app2.websupport.WebSupportHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class DualDispatchFunction implements Function, Consumer {
    /**
     * The same selector drives both accept and apply, so one instance always routes to a matched
     * pair of targets.
     */
    public final int selector;
    public final Function1 presenter;

    public DualDispatchFunction(int selector, Function1 presenter) {
        this.selector = selector;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        switch (this.selector) {
            case 0:
                LanguageSelectionPresenter.invokeFirstLambda(value, this.presenter);
                return;
            default:
                WebSupportHandler.notifyLocationAck(value, this.presenter);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        switch (this.selector) {
            case 0:
                return GetWidgetByIdsUseCase.applySingleWidgetMapper(value, this.presenter);
            default:
                return HomeFragmentPresenter.applyHomeFragmentFunction(value, this.presenter);
        }
    }
}
