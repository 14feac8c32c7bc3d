package com.dorvavo.app.helperPackages.cacherepo.utils;

import com.dorvavo.app.appUseCases.home.models.ResponseUserData;
import com.google.gson.reflect.TypeToken;

import api.response.ApiResponse;

/** Cache file token for merchant info [ResponseUserData] */
class MerchantUserDataToken extends TypeToken<ApiResponse<ResponseUserData>> {
    public MerchantUserDataToken() {}
}
