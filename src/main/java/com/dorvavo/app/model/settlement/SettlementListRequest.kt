package com.dorvavo.app.model.settlement

/**
 * Filter of a settlement or transaction list request: the home summary (the default) or one page of
 * the full list, optionally between two dates. queryMap is what the request sends.
 */
class SettlementListRequest(
    val isHomePage: Boolean = true,
    val fromDate: String? = null,
    val toDate: String? = null,
    val page: Int = 0,
    val limit: Int = 0,
) {
    val queryMap: Map<String, String>
        get() {
            val map = linkedMapOf("is_home" to isHomePage.toString())
            // An open range sends neither date, so the server applies its default period.
            if (fromDate != null && toDate != null) {
                map["from_date"] = fromDate
                map["to_date"] = toDate
            }
            if (!isHomePage) {
                map["page"] = page.toString()
                map["limit"] = limit.toString()
            }
            return map
        }
}
