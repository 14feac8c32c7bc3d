/*
 * Contract that BPReferralManager forwards to: fetch a referral link for a channel, or create and
 * save the user's own link.
 */
package com.dorvavo.app2.helperPackages.referrer

import android.content.Context

interface App2ReferralManagerCallback {
	fun getReferralLink(context: Context, channel: String, successCallback: ((String) -> Unit), failureCallback: ((String) -> Unit)? = null)
	fun createAndSaveUserReferralLink(context: Context, successCallback: ((String, String?) -> Unit)? = null, failureCallback: ((String) -> Unit)? = null)
}
