/*
 * Wraps cache reads, writes and deletes in one object. It can add a language suffix to keys and
 * turns lambda results into callback calls. When suffixLanguage is set, the key is name plus
 * VernacularHelper.getLanguage(), so a value saved with the suffix can only be read back with it.
 * clearAllCache runs deleteAll off the calling thread and only logs errors.
 */
package com.dorvavo.app2.helperPackages.managers.cacherepo

import android.annotation.SuppressLint

import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.cacherepo.enums.EDataType
import com.dorvavo.app2.helperPackages.managers.cacherepo.interfaces.CacheNetworkCallback
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

object CacheManager {
    /**
     * Casts the untyped function to take Any? and applies it to value.
     */
    fun acceptCacheLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    fun mapDeleteAll(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any)(value)
    private val TAG = CacheManager::class.java.simpleName

    @SuppressLint("CheckResult")
    fun clearAllCache() {
        // Single.just(1) only triggers deleteAll on the io scheduler; the mapped result is
        // ignored.
        Single.just(1).map {
            deleteAll()
        }.subscribeOn(Schedulers.io()).subscribe({
        }, {
            it.logOnFirebase()
        })
    }

    fun deleteFromCache(name: String) {
        deleteCache(arrayOf(name))
    }

    fun <T> getCacheData(name: String, type: Type): T? = getFromCache(name, type)

    fun <T> getFromCache(
        name: String,
        type: Type,
        iCallback: CacheNetworkCallback<T>,
        suffixLanguage: Boolean = false
    ) {
        // For name "home" and language "hi" the key is "homehi"; without the flag it stays "home".
        val finalSuffixedKey =
            name + (if (suffixLanguage) VernacularHelper.getLanguage() else "")
        getFromCache<T>(finalSuffixedKey, type, {
            // A null cache result is reported as a failure with the generic localized error
            // message.
            if (it != null) {
                iCallback.onCacheSuccess(it, EDataType.CachedData)
            } else
                iCallback.onCacheFailure(
                    Exception(DorvaVoApplication.context.getString(R.string.something_went_wrong)),
                    EDataType.CachedData
                )
        })
    }

    fun <T> saveInCache(
        name: String,
        data: T,
        type: Type,
        suffixLanguage: Boolean = false
    ) {
        val finalSuffixedKey =
            name + (if (suffixLanguage) VernacularHelper.getLanguage() else "")
        putInCache(finalSuffixedKey, data, type)
    }
}
