package network.columba.app.rns.host.persistence

import android.content.Context
import network.columba.app.rns.host.di.ServiceModule

/**
 * Decides whether an incoming call may ring: always, unless the user limited calls to
 * contacts, in which case the caller's identity must belong to a saved contact of the active
 * identity.
 */
class CallsFromContactsGate(
    private val context: Context,
    private val settingsAccessor: ServiceSettingsAccessor,
) {
    suspend fun isCallAllowed(callerIdentityHash: String): Boolean {
        if (!settingsAccessor.isCallsFromContactsOnly()) return true
        val database = ServiceModule.database(context)
        val owner = database.localIdentityDao().getActiveIdentitySync() ?: return false
        return database.contactDao().contactExistsByIdentityHash(callerIdentityHash, owner.identityHash)
    }
}
