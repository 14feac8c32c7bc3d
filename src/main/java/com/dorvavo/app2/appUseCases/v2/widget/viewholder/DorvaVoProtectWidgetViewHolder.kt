/*
 * Binds the protect toggle row and keeps the stored APP_ACCESS_LOCK_STATUS flag in step with its
 * switch. Binding shows or hides the row and sets the switch from biometric availability and the
 * saved flag, and the click listener saves, clears or reverts that flag. The holder registers with
 * the default EventBus when created so it can receive security-settings results, and it stays
 * registered until unregisterEventBus is called.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.common.BpProtectBottomSheet
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.eventbus.GoToSecuritySettingsEvent
import com.dorvavo.app2.appUseCases.v2.models.eventbus.SecuritySettingsResultEvent
import com.dorvavo.app2.appUseCases.v2.widget.views.DorvaVoProtectWidget
import com.dorvavo.app2.appUseCases.v2.widgets.DorvaVoProtectData
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.utils.BpBiometricManager
import com.dorvavo.widgets.utils.orDefaultBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DorvaVoProtectWidgetViewHolder constructor(
    private val dorvaVoProtectWidget: DorvaVoProtectWidget,
) : BaseViewHolder<Any>(dorvaVoProtectWidget) {

    /**
     * Registration happens once per holder, not once per bind, so the owner must call
     * unregisterEventBus when the holder is discarded or it keeps receiving events.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun bind(
        item: Any,
        onViewClick: (OnClickActionBean) -> Unit,
    ) {
        val dorvaVoProtectWidgetBean = item as DorvaVoProtectData

        with(dorvaVoProtectWidget) {
            setDorvaVoProtectVisibility(dorvaVoProtectWidgetBean.showDorvaVoProtect.orDefaultBoolean())
            // The switch starts on only when both conditions hold: with biometrics available but
            // the flag never saved, the false default leaves it off.
            setDorvaVoProtectEnable(
                BpBiometricManager.isBiometricAvailable(context) && SharedPreferenceManager.getBoolean(
                    "APP_ACCESS_LOCK_STATUS", false
                )
            )

            setClickListener(object : DorvaVoProtectWidget.DorvaVoProtectViewClickListener {
                override fun onProtectClicked(isProtected: Boolean) {
                    DorvaVoApplication.currentActivity?.apply {
                        // Turning on saves the flag only if biometrics are available. Otherwise
                        // the switch is flipped back off and a GoToSecuritySettingsEvent carrying
                        // SETTING_REQUEST_CODE is posted for its subscriber.
                        if (isProtected) {
                            if (BpBiometricManager.isBiometricAvailable(context)) {
                                SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
                                AnalyticsManager.recordEventWithParams("Menu_DorvaVoProtect_Toggle_Tapped", hashMapOf(
                                    "Screen" to "Menu",
                                    "state" to true
                                ))
                            } else {
                                binding.dorvavoProtectSwitch.isChecked = false
                                EventBus.getDefault().post(GoToSecuritySettingsEvent(SETTING_REQUEST_CODE))
                            }
                        } else {
                            // Turning off is not saved at once: the bottom sheet's first callback
                            // confirms and clears the flag, and the second rechecks the switch.
                            BpProtectBottomSheet(
                                this,
                                {
                                    // toggle off
                                    SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", false)
                                    AnalyticsManager.recordEventWithParams("Menu_DorvaVoProtect_Toggle_Tapped", hashMapOf(
                                        "Screen" to "Menu",
                                        "state" to false
                                    ))
                                },
                                {
                                    // cancel
                                    binding.dorvavoProtectSwitch.isChecked = true
                                    AnalyticsManager.recordEventWithParams("DorvaVoProtect_Landing_Cancel_Tapped", hashMapOf(
                                        "Screen" to "Menu",
                                        "state" to true
                                    ))
                                }
                            ).show()
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs on the main thread, so the switch can be changed directly, and results with any other
     * request code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSecuritySettingsResultEvent(event: SecuritySettingsResultEvent) {
        if (event.requestCode == SETTING_REQUEST_CODE) {
            // Only an unchecked switch is re-evaluated. For example, after the redirect above
            // nothing saved true, so the switch stays off unless the flag was already true and
            // biometrics are now available.
            if (!dorvaVoProtectWidget.binding.dorvavoProtectSwitch.isChecked) {
                dorvaVoProtectWidget.binding.dorvavoProtectSwitch.isChecked =
                    BpBiometricManager.isBiometricAvailable(DorvaVoApplication.getContext()) && SharedPreferenceManager.getBoolean(
                        "APP_ACCESS_LOCK_STATUS", false
                    )
            }
        }
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    companion object {
        /**
         * Request code that ties a posted GoToSecuritySettingsEvent to its matching
         * SecuritySettingsResultEvent.
         */
        const val SETTING_REQUEST_CODE = 1000
    }

}
