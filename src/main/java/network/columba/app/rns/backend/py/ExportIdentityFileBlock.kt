/*
 * Rebuilds an RNS identity from raw key bytes, writes it to the given path with to_file, and
 * returns the input bytes.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException

class ExportIdentityFileBlock(
    private val core: PythonRnsCore,
    private val keyData: ByteArray,
    private val filePath: String,
) : suspend () -> ByteArray {
    override suspend operator fun invoke(): ByteArray {
        val identityClass = core.runtime.rnsModule.get("Identity") ?: error("RNS.Identity missing")

        // A null result from from_bytes becomes an RnsException before to_file is called.
        val pyIdentity =
            identityClass.callAttr(
                "from_bytes",
                keyData.toPyBytes(),
            ) ?: throw RnsException(RnsError.Generic("Identity.from_bytes returned None", null))

        pyIdentity.callAttr("to_file", filePath)

        // The caller gets back its own key bytes, not anything read from the file.
        return keyData
    }
}
