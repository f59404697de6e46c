package network.columba.app.rns.backend.py

/** Issues a path request to the network via `RNS.Transport.request_path`. */
internal class RequestPathAction(
    private val core: PythonRnsCore,
    private val destinationHash: ByteArray,
) {
    suspend operator fun invoke() {
        // Any return value from request_path is discarded.
        core.transport().callAttr("request_path", destinationHash.toPyBytes())
    }
}
