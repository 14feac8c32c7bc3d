/*
 * Receives the messages widget response that CachedRequests.loadMessageWidget produces and
 * forwards its parts to the presenter's view.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import com.dorvavo.app.appUseCases.home.models.ResponseMessages;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import app.session.callback.SessionListener;
import app.cache.ErrorCategory;

public final class MessagesResponseListener implements SessionListener {

    public final HomePresenter presenter;

    public MessagesResponseListener(final HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are ignored here, so a failed load leaves the widgets already shown as they are.
     */
    @Override
    public final void onSessionEvent(ErrorCategory msg) {

    }

    @Override
    public final void deliver(Object data, ErrorCategory category) {
        // Every step below runs only on a successful response. Widgets are shown when the list is
        // non-empty, and the consent popup when its model asks for it. The deeplink opens only
        // when category is ApiData, so any other category shows the widgets and the popup but
        // opens no link.
        ResponseMessages result = (ResponseMessages) data;
        if (result.isSuccess()) {
            if (ListUtils.isNotEmpty(result.getMessageWidgetList())) {
                presenter.value.showMessageWidgets(result.getMessageWidgetList());
            }
            if (result.getConsentModel() != null && result.getConsentModel().shouldShowPopup()) {
                presenter.value.showConsentPopup(result.getConsentModel());
            }
            if (category == ErrorCategory.ApiData && StringUtils2.isValidText(result.getDeeplink())) {
                presenter.value.openDeeplink(result.getDeeplink());
            }
        }
    }
}
