/*
 * Brings the app to an onboarded state for a test run. It reuses the active identity or imports
 * one built from the running LXMF identity and destination, reuses the first stored interface or
 * seeds one, and then marks onboarding completed. The result goes to the COLUMBA_TEST log tag.
 */
package network.columba.app.test

import android.util.Log

import kotlinx.coroutines.flow.first

import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.data.repository.switchActiveIdentity
import network.columba.app.rns.api.model.InterfaceConfig

/**
 * Each repository and RNS handle is dereferenced with !!, so an unset one throws an exception that
 * the catch below reports.
 */
internal suspend fun TestController.onboard()
{
    try
    {
        val identityHash: String
        val existingActive = identityRepo!!.getActiveIdentitySync()
        if (existingActive != null)
        {
            identityHash = existingActive.identityHash
        }
        else
        {
            // No active identity: create one from the running LXMF identity and destination.
            val identity = rnsLxmf!!.getLxmfIdentity().getOrThrow()
            val destination = rnsLxmf!!.getLxmfDestination().getOrThrow()
            // Each byte becomes two lowercase hex digits, so bytes 0x0a, 0xff give "0aff".
            identityHash = identity.hash.joinToString("") { "%02x".format(it) }
            val destHash = destination.hash.joinToString("") { "%02x".format(it) }
            val publicKey = rnsCore!!.getFullIdentityKey()
            identityRepo!!.importIdentity(
                identityHash,
                "CI Peer",
                destHash,
                "",
                publicKey,
            ).getOrThrow()
            // The import is made active so that the getActiveIdentitySync check above takes the
            // reuse branch next time.
            identityRepo!!.switchActiveIdentity(identityHash)
        }

        val interfaceName: String
        // first() reads only the flow's current list and then stops collecting.
        val existing = interfaceRepo!!.getAllInterfaces().first()
        if (existing.isNotEmpty())
        {
            interfaceName = existing.first().name
        }
        else
        {
            // No interface config: seed an AutoInterface.
            val config = InterfaceConfig.AutoInterface(
                "Local WiFi",
                true,
            )
            interfaceRepo!!.insertInterface(config)
            interfaceName = "Local WiFi"
        }

        // Any earlier exception skips this line, so onboarding stays unmarked after a failure.
        settingsRepo!!.markOnboardingCompleted()
        Log.i("COLUMBA_TEST", "onboarded identity=${identityHash.take(8)} interface=${escape(interfaceName)} done=true")
    }
    catch (e: Exception)
    {
        // A null message leaves just the class name and a trailing colon.
        Log.e("COLUMBA_TEST", "onboard_err reason=${escape(e.javaClass.simpleName + ":" + (e.message ?: ""))}")
        return
    }
}
