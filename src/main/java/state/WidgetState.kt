package state

/** What a home-screen widget shows: which of its sections are visible. */
enum class WidgetState {
    IS_LOADING,
    LOGGED_OUT,
    SUCCESS,
    QR_FAILED,
    ERROR,
    NO_TRANSACTIONS,
    VIEW_ALL_TRANSACTIONS
}
