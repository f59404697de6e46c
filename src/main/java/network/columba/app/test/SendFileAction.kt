package network.columba.app.test

import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt

/**
 * Executes a file send: reads the staged file at [SendFileAction.path],
 * then sends a DIRECT LXMF message carrying it as one attachment under
 * [SendFileAction.name] via `fileAttachments`.
 * Returns the raw backend [Result] rather than logging itself; an unreadable
 * file yields a failed [Result].
 */
internal class SendFileAction(
    private val path: String,
    private val text: String,
    private val name: String,
) {
    /**
     * The caller resolves the identity and destination, and logs the result itself.
     */
    suspend fun run(
        identity: Identity,
        to: ByteArray,
    ): Result<MessageReceipt> {
        // An unreadable file returns before the backend is called.
        val bytes =
            TestController.readStagedFile(path)
                ?: return Result.failure(IllegalArgumentException("file_unreadable path=$path"))
        val api = TestController.rnsLxmf!!
        // The attachment is named by name, not by the staged path.
        val attachment = name to bytes
        // The method is fixed to DIRECT, and exactly one attachment is sent.
        return api.sendLxmfMessageWithMethod(
            destinationHash = to,
            content = text,
            sourceIdentity = identity,
            deliveryMethod = DeliveryMethod.DIRECT,
            fileAttachments = listOf(attachment),
        )
    }
}
