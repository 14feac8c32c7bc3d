package com.dorvavo.app.appUseCases.home.presenters;

import com.dorvavo.app.appUseCases.home.models.ResponseMessages;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import app.session.callback.SessionListener;
import app.cache.ErrorCategory;
import homeview.MessagesView;

public final class MessagesResponseListener implements SessionListener {

    public final HomePresenter presenter;

    public MessagesResponseListener(final HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSessionEvent(ErrorCategory msg) {

    }

    @Override
    public final void deliver(Object data, ErrorCategory category) {
        // presenter.value must also be a MessagesView, since every branch below casts it.
        ResponseMessages result = (ResponseMessages) data;
        if (result.isSuccess()) {
            if (ListUtils.isNotEmpty(result.getMessageWidgetList())) {
                ((MessagesView) presenter.value).showMessageWidgets(result.getMessageWidgetList());
            }
            if (result.getConsentModel() != null && result.getConsentModel().shouldShowPopup()) {
                ((MessagesView) presenter.value).showConsentPopup(result.getConsentModel());
            }
            // The deeplink opens only for fresh API data, so a cached result never navigates.
            if (category == ErrorCategory.ApiData && StringUtils2.isValidText(result.getDeeplink())) {
                ((MessagesView) presenter.value).openDeeplink(result.getDeeplink());
            }
        }
    }
}
