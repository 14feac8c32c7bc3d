/*
 * Finishes a successful user-data load for HomePresenter. It tells the view the data is loaded and
 * passes on the soft-update flag. Then it either asks for a language when none is stored, or sends
 * the current language to the server when the stored localization is missing or differs. It reads
 * MerchantInfo.userData, so it must run after HomePresenter has stored the fresh data.
 */
package com.dorvavo.app.appUseCases.home.presenters

import androidx.collection.x0_2
import androidx.collection.d_2

import com.dorvavo.app.appUseCases.home.api.HomeApi
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import app.callbacks2.DispatchingCallback
import language.LanguageProvider
import prefs.PreferenceStore

class SaveLanguageRunnable(
    val owner: HomePresenter,
    val forceUpdate: Boolean,
    val keepLoader: Boolean
): Runnable {

    override fun run() {
        owner.value.onUserDataLoaded()
        owner.value.setSoftUpdate(forceUpdate)
        if (!StringUtils2.isValidText(PreferenceStore.getString("selected_lang", ""))) {
            owner.value.showLanguageSelection()
        } else if (MerchantInfo.userData == null ||
            !StringUtils2.isValidText(MerchantInfo.userData.localization) ||
            !MerchantInfo.userData.localization.equals(LanguageProvider.getLanguage())
        ) {
            val language = LanguageProvider.getLanguage()
            val successCallback = DispatchingCallback(owner, 1)
            val errorCallback = ErrorMessageCallback(owner)
            val map = d_2.i("key", "localization").apply {
                put("visa", UserSessionHelper.getVisaId())
                put("localization_type", language)
            }
            val url = x0_2.B().toString()
            val call = RetrofitFactory.createRetrofit(url).create(HomeApi::class.java).saveBusinessDetails(map)
            NetworkUtils.enqueueWithListener(call, successCallback, errorCallback)
        }
        // keepLoader mirrors loadUserData's showLoader, so the loader that call showed is hidden
        // here, without waiting for the save request to finish.
        if (!keepLoader) {
            owner.value.hideLoader()
        }
    }
}
