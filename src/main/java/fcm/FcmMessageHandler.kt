package fcm

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

/**
 * Reads an FCM message for the push renderer: parser turns its data into the extras bundle.
 */
class FcmMessageHandler {
    val parser = Parser()

    class Parser {
        fun toBundle(message: RemoteMessage): Bundle? = Bundle().apply {
            message.data.forEach { (key, value) -> putString(key, value) }
        }
    }
}
