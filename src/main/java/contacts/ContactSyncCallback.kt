package contacts

/**
 * Handed to App2Utility.syncApp2Contacts by the caller that asks for a contact sync.
 */
interface ContactSyncCallback
