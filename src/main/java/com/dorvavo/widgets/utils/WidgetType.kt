/*
 * Maps each widget kind to an integer type code, and every code is distinct.
 */
package com.dorvavo.widgets.utils

/**
 * Several item kinds sit exactly 100 above their list kind. For example, AnnouncementListType is 4
 * and AnnouncementType is 104, and QuickLinkType is 8 and QuickLinkItemType is 108.
 * BaseWidgetModel uses -1.
 */
enum class WidgetType(val type: Int) {
    BaseWidgetModel(-1),
    BannerListType(1),
    VerticalBannerType(2),
    QrType(3),
    AnnouncementListType(4),
    DorvaVoInNearBy(5),
    AppointmentType(6),
    TestimonialType(7),
    QuickLinkType(8),
    AdsViewHomePage(9),
    ImageBannerType(51),
    BannerType(101),
    VerticalBannerItemType(102),
    AnnouncementType(104),
    ReviewType(107),
    QuickLinkItemType(108),
    CarouselItemType(1001),
    CarouselType(1002),
    SoftUpdateType(1003),
    RecentTransactionItem(1004),
    RecentTransaction(1005),
    DailyOnDemandSettlement(1006),
    EasyLoansType(1007),
    ImageCarouselType(1008),
    MilestoneEligibilityType(1009),
    GoldLoanType(1010),
    CriticalCarouselType(1011)
}
