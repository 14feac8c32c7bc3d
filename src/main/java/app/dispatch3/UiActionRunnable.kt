/*
 * Dispatches one of eleven UI tasks by action code. Codes 0 to 9 have their own branch, and any
 * other code calls the font-loaded listener. The largest branch repeats a Compose content-capture
 * check. It lays out the view and sends structure-change events against the stored root. It then
 * sends text updates for nodes whose first Text value is new or changed, replaces the stored node
 * snapshots and root, and clears the checking flag. The file-level suppression lets that branch
 * reach library members that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch3

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alerts.AlertsErrorCallback
import badge.BadgeController
import app.callbacks3.PresenterErrorCallback
import app.fonts.FontLoader
import app.geo.OrderQrMapErrorCallback
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.google.android.material.badge.BadgeUtils

/**
 * Each instance holds one target and one fixed code, so every run takes the same branch.
 */
class UiActionRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        var callback: PresenterErrorCallback
        var toolbar: Toolbar
        var controller: BadgeController
        when (this.action) {
            0 -> {
                toolbar = this.target as Toolbar
                toolbar.collapseActionView()
            }
            1 -> {
                // The library's own content-capture checker, reading its private members.
                val manager = this.target as AndroidContentCaptureManager
                // When capture is disabled nothing below runs, and checkingForSemanticsChanges
                // keeps its value.
                if (manager.isEnabled) {
                    val composeView = manager.view
                    // Layout comes first so the semantics tree read next matches what is on
                    // screen.
                    composeView.measureAndLayout(true)
                    // The unmerged root, as the copies below hold unmerged configs. The two
                    // same-shaped calls read only what neither writes; the order is the library's.
                    manager.sendSemanticsStructureChangeEvents(composeView.semanticsOwner.unmergedRootSemanticsNode, manager.previousSemanticsRoot)
                    manager.sendContentCaptureStructureChangeEvents(composeView.semanticsOwner.unmergedRootSemanticsNode, manager.previousSemanticsRoot)
                    // keys and metadata are read once. The same map is read again after the
                    // comparison to build the new snapshots.
                    val currentNodes = manager.currentSemanticsNodes
                    val keys = currentNodes.keys
                    val metadata = currentNodes.metadata
                    // This is the index of the last group to scan. With a metadata array of size 1
                    // it is -1 and the whole comparison is skipped.
                    val lastIndex = metadata.size - 2
                    val previousNodes: androidx.collection.MutableIntObjectMap<SemanticsNodeCopy> = manager.previousSemanticsNodes
                    // Walks the occupied slots of the map's metadata groups, eight slots per group
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // A group whose word fails this mask test is passed over without
                            // looking at its slots.
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group before the last scans 8 slots and the last scans 7.
                                // With lastIndex 2, group 1 gives (1-2).inv() = 0, 0 ushr 31 = 0,
                                // so 8. Group 2 gives 0.inv() = -1, -1 ushr 31 = 1, so 7.
                                val slotsInGroup = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotsInGroup) {
                                    // Only a low byte below 128 is processed. The shift at the end
                                    // of each pass moves the next slot's byte down into place.
                                    if ((slot and 0xffL) < 128L) {
                                        // The slot index is group times eight plus offset, so
                                        // group 1, offset 3 reads keys[11].
                                        val id = keys[(group shl 3) + offset]
                                        // previous is null when this id had no snapshot from the
                                        // last check, so the node is handled as new.
                                        val previous: SemanticsNodeCopy? = previousNodes[id]
                                        val current = currentNodes[id]
                                        val node = current?.semanticsNode
                                        // A key without a node ends the check with the library's
                                        // null-check exception carrying this message.
                                        if (node == null) {
                                            throwIllegalStateExceptionForNullCheck("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.id
                                        // Unmerged, like the copies' configs it is compared with.
                                        val config = node.unmergedConfig
                                        if (previous == null) {
                                            // For a new node, any Text entry sends an update with
                                            // its first element. An empty list gives null, which
                                            // toString sends as "null".
                                            for (entry in config) {
                                                val key = entry.key
                                                // Text, not ContentDescription: it feeds the text update event.
                                                val textKey = SemanticsProperties.Text
                                                if (key == textKey) {
                                                    val list = config.getOrNull(textKey)
                                                    val text = if (list != null) list.firstOrNull() else null
                                                    manager.sendContentCaptureTextUpdateEvent(nodeId, text.toString())
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = SemanticsProperties.Text
                                                if (key == textKey) {
                                                    val list = previous.unmergedConfig.getOrNull(textKey)
                                                    val before = if (list != null) list.firstOrNull() else null
                                                    val list1 = config.getOrNull(textKey)
                                                    val after = if (list1 != null) list1.firstOrNull() else null
                                                    // The values are compared by equality, so unchanged
                                                    // text sends nothing. A missing list on either side
                                                    // counts as null.
                                                    if (before != after) {
                                                        manager.sendContentCaptureTextUpdateEvent(nodeId, after.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A group scanned with fewer than eight slots is the last one, so
                                // the walk stops there.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // Cleared only after every comparison has read the old copies; clearing
                    // earlier would make every node look new and resend its text.
                    previousNodes.clear()
                    val nodes = manager.currentSemanticsNodes
                    val nodeKeys = nodes.keys
                    val nodeValues = nodes.values
                    val nodeMetadata = nodes.metadata
                    // Same bounds as the first walk, but this walk also reads the parallel values
                    // array.
                    val lastGroup = nodeMetadata.size - 2
                    // Stores a fresh snapshot of every current node
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = nodeMetadata[group]
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                for (offset in 0 until slotsInGroup) {
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (group shl 3) + offset
                                        val id = nodeKeys[index]
                                        // Every stored value is cast to SemanticsNodeWithAdjustedBounds; any other type
                                        // throws ClassCastException.
                                        val value = nodeValues[index] as SemanticsNodeWithAdjustedBounds
                                        // Each copy is taken against the current map, so the next
                                        // check compares against this state.
                                        previousNodes[id] = SemanticsNodeCopy(value.semanticsNode, manager.currentSemanticsNodes)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The root copy is replaced as well, so the next structure-change calls start
                    // from this tree.
                    manager.previousSemanticsRoot = SemanticsNodeCopy(composeView.semanticsOwner.unmergedRootSemanticsNode, manager.currentSemanticsNodes)
                    // Cleared only after both snapshots are stored.
                    manager.checkingForSemanticsChanges = false
                }
            }
            2 -> {
                // The presenter's view must be a FragmentVerifyOtp for both casts. The loader is
                // hidden before the error message is shown.
                callback = this.target as PresenterErrorCallback
                val presenter = callback.presenter
                (presenter.view as FragmentVerifyOtp).hideLoader()
                val message = DorvaVoApplication.appContext.getString(R.string.something_went_wrong)
                (presenter.view as FragmentVerifyOtp).showMessage(message, true, true)
            }
            3 -> {
                (this.target as OrderQrMapErrorCallback).presenter.showRetryError()
            }
            4 -> {
                // Shows the retry message through showLoader together with the error view's key;
                // the view must be a FragmentListAlerts.
                val alertsView = (this.target as AlertsErrorCallback).presenter.view
                val message = DorvaVoApplication.appContext.getString(R.string.oops_something_went_wrong_retry)
                (alertsView as FragmentListAlerts).showLoader(message, "error_view_with_back_with_retry")
            }
            5 -> {
                // Hands the target to the activity's static fetchData.
                ActivityFilterTxnsNStlmts.fetchData(this.target as ActivityFilterTxnsNStlmts)
            }
            6 -> {
                // Hands the target to the activity's static resumeSimBindLoading.
                AuthActivity.resumeSimBindLoading(this.target as AuthActivity)
            }
            7 -> {
                WebSupportHandler.showDialog(this.target as Dialog)
            }
            8 -> {
                (this.target as CashfreeNativeCheckoutActivity).s.setVisibility(View.GONE)
            }
            9 -> {
                controller = this.target as BadgeController
                // The drawable and the anchor are read when the task runs, not when it is built.
                BadgeUtils.attachBadgeDrawable(controller.badgeDrawable, controller.anchorView)
            }
            else -> {
                (this.target as FontLoader.Callback).listener.onLoaded()
            }
        }
    }
}
