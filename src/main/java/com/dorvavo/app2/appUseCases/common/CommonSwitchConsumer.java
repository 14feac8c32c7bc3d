/*
 * Adapts six result handlers to a single RxJava Consumer. The kind fixed at construction picks
 * which static handler receives each emitted value together with the stored Function1 callback.
 * Kinds 0 to 4 each map to one handler, and every other value, negative ones included, reaches the
 * share handler.
 */
package com.dorvavo.app2.appUseCases.common;

import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter;
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager;
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager;
import com.dorvavo.app2.websupport.WebSupportHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Shared consumer; {@code kind} selects which lambda body runs with the captured callback.
 */
public final class CommonSwitchConsumer implements Consumer {
    public final int kind;
    public final Function1 target;
    public CommonSwitchConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        int selector = kind;
        Function1 callback = target;
        switch (selector) {
            case 0: MandatoryPermissionActivity.acceptGrantResult(result, callback); break;
            case 1: HomeActivityPresenter.acceptWidgetsFetched(result, callback); break;
            case 2: AppConfigurationManager.consumeAppConfigurationSafely(result, callback); break;
            case 3: UserInfoManager.invokeFetchUserInfoCallback(result, callback); break;
            case 4: WebSupportHandler.invokeAppInfo(result, callback); break;
            // The default branch takes every kind outside 0 to 4, so an unrecognised kind routes
            // here rather than throwing.
            default: WebSupportHandler.shareOnOtherApp(result, callback); break;
        }

    }
}
