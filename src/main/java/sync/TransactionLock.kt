package sync

/**
 * The monitor that send-money requests are assembled under.
 */
class TransactionLock private constructor()
