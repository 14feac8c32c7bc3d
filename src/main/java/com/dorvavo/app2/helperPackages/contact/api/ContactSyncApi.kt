package com.dorvavo.app2.helperPackages.contact.api

import com.dorvavo.app2.helperPackages.contact.models.SyncContactsRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PUT
import io.reactivex.Single

interface ContactSyncApi {
    @PUT("v1/syncContact")
    fun syncContacts(@Body params: SyncContactsRequest) : Single<ResponseBody>
}
