package com.dorvavo.app.helperPackages.cacherepo.utils;

import com.dorvavo.app.appUseCases.home.models.ResponseMessages;
import com.google.gson.reflect.TypeToken;

/** Cache file token for message [ResponseMessages] */
class MessagesToken extends TypeToken<ResponseMessages> {
    public MessagesToken() {}
}
