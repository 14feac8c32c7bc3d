/*
 * Orders carousel items by ascending orderPriority, for sorting carousel items in the home
 * presenter.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.CarouselItemData
import java.util.Comparator

class HomeFragmentPresenterOnApiQueueTriggeredComparator<T> : Comparator<CarouselItemData> {
    override fun compare(o1: CarouselItemData, o2: CarouselItemData): Int {
        // compareValues puts a null priority before any non-null one, so items without a priority
        // come first.
        return compareValues(o1.orderPriority, o2.orderPriority)
    }
}
