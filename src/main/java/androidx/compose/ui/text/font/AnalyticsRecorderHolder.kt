package androidx.compose.ui.text.font

import com.horcrux.malfoy.manager.AnalyticsRecorder

/**
 * Where the notification SDK's events and errors go: the app's analytics set the recorder when they start.
 */
object AnalyticsRecorderHolder {
    @JvmField
    var recorder: AnalyticsRecorder? = null
}
