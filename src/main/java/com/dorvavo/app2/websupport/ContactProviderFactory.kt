/*
 * Supplies a new BpContactProvider for the stored activity on each invoke, so it can serve as a
 * lazy initializer.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.helperPackages.contact.BpContactProvider

class ContactProviderFactory(private val activity: FragmentActivity): () -> BpContactProvider {
    override fun invoke(): BpContactProvider {
        return BpContactProvider(activity)
    }
}
