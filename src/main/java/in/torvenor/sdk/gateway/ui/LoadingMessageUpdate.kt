package `in`.torvenor.sdk.gateway.ui

/**
 * Shows the given loading message in the fragment's loading text.
 */
class LoadingMessageUpdate(
    private val fragment: WebviewFragment,
    private val msg: String?,
) {
    fun update() {
        // A null binding skips this; a null msg clears the text.
        fragment.binding?.loadingMessage?.text = msg
    }
}
