/*
 * Retrofit endpoint that PUTs the full-screen notification setting as a JSON body and returns an
 * Rx Single of the wrapped response.
 */
package com.dorvavo.app2.appUseCases.notification.api

import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationRequest
import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationResponse
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.PUT
import io.reactivex.Single

interface NotificationApi {
    @PUT("v1/notify/fullScreen")
    fun updateFullscreenNotificationStatus(
        @Body params : FullscreenNotificationRequest
    ) : Single<ApiResponse<FullscreenNotificationResponse>>
}
