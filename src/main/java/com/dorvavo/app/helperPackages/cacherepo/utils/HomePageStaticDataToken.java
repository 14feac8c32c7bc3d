package com.dorvavo.app.helperPackages.cacherepo.utils;

import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;
import com.google.gson.reflect.TypeToken;

/** Cache file token for home page data [HomePageStaticDataResponse] */
class HomePageStaticDataToken extends TypeToken<HomePageStaticDataResponse> {
    public HomePageStaticDataToken() {}
}
