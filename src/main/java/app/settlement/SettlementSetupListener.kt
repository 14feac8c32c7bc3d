package app.settlement

/**
 * Told to set up the settlement the screen has chosen.
 */
interface SettlementSetupListener {
    fun onSettlementSetup()
}
