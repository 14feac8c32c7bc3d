package com.dorvavo.app2.helperPackages.managers.campaign.models

import java.util.HashMap

/**
 * The campaign configuration: for each media source, a map from campaign name to action URL.
 */
data class CampaignModel(
    val campaignDataModel: HashMap<String, HashMap<String, String>> = HashMap()
)
