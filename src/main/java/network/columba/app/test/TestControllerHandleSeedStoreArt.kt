/*
 * Seeds demo store data for a test hook by passing every DAO and repository held on TestController
 * to StoreArtSeeder, then logs the counts it returns. Each dependency is read with !!, so
 * TestController must be populated before this runs.
 */
package network.columba.app.test

import android.util.Log

/**
 * Seeds identity + contacts + conversations + messages + app settings
 * through [StoreArtSeeder] and logs the resulting counts. Empty
 * `mayaHash` / `mayaPub` values are treated as absent; any failure is
 * logged as `store_art_err`.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun handleSeedStoreArt(
    mayaHash: String?,
    mayaPub: String?,
) {
    // Because the !! reads sit inside the try, an unset TestController dependency is caught and
    // logged as store_art_err instead of propagating.
    try {
        // The seeder's result supplies all five counts in the success log line.
        StoreArtSeeder.seed(
            localIdentityDao = TestController.localIdentityDao!!,
            contactDao = TestController.contactDao!!,
            announceDao = TestController.announceDao!!,
            conversationDao = TestController.conversationDao!!,
            messageDao = TestController.messageDao!!,
            receivedLocationDao = TestController.receivedLocationDao!!,
            peerIconDao = TestController.peerIconDao!!,
            settingsRepository = TestController.settingsRepo!!,
            identityRepository = TestController.identityRepo!!,
            rnsCore = TestController.rnsCore!!,
            mayaDestinationHash = mayaHash?.takeIf { it.isNotEmpty() },
            mayaPublicKey = mayaPub?.takeIf { it.isNotEmpty() }?.let { it.fromHex() },
        ).let { c ->
            Log.i(
                "COLUMBA_TEST",
                "store_art_seeded contacts=${c.contacts} announces=${c.announces} conversations=${c.conversations} messages=${c.messages} locations=${c.locations}",
            )
        }
    } catch (e: Exception) {
        // The reason joins class name and message with a colon, so a null message yields e.g.
        // "IllegalStateException:" before escape() is applied.
        Log.e(
            "COLUMBA_TEST",
            "store_art_err reason=${(e.javaClass.simpleName + ":" + (e.message ?: "")).escape()}",
        )
    }
}
