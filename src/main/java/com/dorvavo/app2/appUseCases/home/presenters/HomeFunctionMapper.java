/*
 * An RxJava Function that sends each value, with a captured Function1, to one of three static
 * mappers chosen by an integer selector, and returns that mapper's result.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import com.dorvavo.app2.websupport.WebSupportHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class HomeFunctionMapper implements Function {
    public final int selector;
    public final Function1 presenter;

    public HomeFunctionMapper(int selector, Function1 presenter) {
        this.selector = selector;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        int selector = this.selector;
        Function1 presenter = this.presenter;
        // 0 maps all widgets and 1 maps a home fragment action; any other selector converts files
        // to Base64 through WebSupportHandler.
        switch (selector) {
            case 0:
                return GetWidgetByIdsUseCase.applyAllWidgetsMapper(value, presenter);
            case 1:
                return HomeFragmentPresenter.mapHomeFragmentAction(value, presenter);
            default:
                return WebSupportHandler.invokeProcessFilesAsBase64(value, presenter);
        }
    }
}
