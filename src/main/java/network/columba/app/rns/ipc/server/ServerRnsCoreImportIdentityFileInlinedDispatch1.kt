/*
 * Holds the arguments of one identity-file import and runs it through importIdentityFileDispatch
 * against the core's impl, answering on cb.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.ipc.callback.IRnsResultCallback
import org.jacoco.agent.rt.internal_29a6edd.Offline

/** Dispatch of [ServerRnsCore.importIdentityFile]: the identity key bundle, or the error. */
internal class ServerRnsCoreImportIdentityFileInlinedDispatch1(
    private val cb: IRnsResultCallback,
    private val core: ServerRnsCore,
    private val fileData: ByteArray,
    private val displayName: String?,
) {
    /**
     * Suspends until importIdentityFileDispatch returns. The outcome reaches the client through
     * cb, not through this method's return value.
     */
    suspend fun dispatch() = importIdentityFileDispatch(core.impl, cb, fileData, displayName)

    companion object {
        // Returns the coverage probe array that the JaCoCo offline agent keeps for this class. The
        // three parameters are not used.
        @JvmStatic
        @JvmName("\$jacocoInit")
        fun jacocoInit(instance: Any?, name: String?, type: Class<*>?): BooleanArray =
            Offline.getProbes(
                5120337826472001311L,
                "network/columba/app/rns/ipc/server/ServerRnsCore\$importIdentityFile\$\$inlined\$dispatch\$1",
                2,
            )
    }
}
