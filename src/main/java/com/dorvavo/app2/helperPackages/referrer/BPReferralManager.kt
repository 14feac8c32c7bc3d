/*
 * Holds one registered referral implementation and passes each call straight to it, so
 * registerCallback must run before the other calls have any effect.
 */
package com.dorvavo.app2.helperPackages.referrer

import android.content.Context

object BPReferralManager {
	private var mReferralCallback: App2ReferralManagerCallback? = null
	
	fun registerCallback(callback: App2ReferralManagerCallback){
		// A later registration replaces the earlier one.
		mReferralCallback = callback
	}
	
	fun getReferralLink(context: Context, channel: String, successCallback: ((String) -> Unit), failureCallback: ((String) -> Unit)? = null){
		// With nothing registered the call is dropped and neither callback is invoked.
		mReferralCallback?.let {
			it.getReferralLink(context, channel, successCallback, failureCallback)
		}
	}
	
	fun createAndSaveUserReferralLink(context: Context, successCallback: ((String, String?) -> Unit)? = null, failureCallback: ((String) -> Unit)? = null){
		mReferralCallback?.let {
			it.createAndSaveUserReferralLink(context, successCallback, failureCallback)
		}
	}
}
