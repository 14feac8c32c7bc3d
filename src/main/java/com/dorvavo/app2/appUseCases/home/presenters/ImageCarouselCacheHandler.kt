/*
 * Merges an image carousel API response into the held imageCarouselWidgetData and returns that
 * held object, never the response. With a non-empty bannerList, presenter.fillBannerData is called
 * with both objects, then the held object is saved under carousel_cache with
 * mImageCarouselDataType. An empty list deletes that entry, and a null list does nothing.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.widgets.models.ImageCarouselData

internal class ImageCarouselCacheHandler(
    private val imageCarouselWidgetData: ImageCarouselData,
    private val presenter: HomeFragmentPresenter
) : Function1<ImageCarouselData, ImageCarouselData> {
    override fun invoke(apiResponse: ImageCarouselData): ImageCarouselData {
        apiResponse.bannerList?.let {
            if (it.isNotEmpty()) {
                presenter.fillBannerData(apiResponse, imageCarouselWidgetData)
                CacheManager.saveInCache(
                    "carousel_cache",
                    imageCarouselWidgetData,
                    presenter.mImageCarouselDataType
                )
            } else
                CacheManager.deleteFromCache("carousel_cache")
        }
        // Returned even when bannerList is null or empty, untouched in those cases.
        return imageCarouselWidgetData
    }
}
