package network.columba.app.test

import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt

/**
 * Executes an audio send: reads the staged file at [SendAudioAction.path],
 * then sends a DIRECT LXMF message carrying it as LXMF field `7`
 * with the value `[codecTag, bytes]`. [SendAudioAction.codecTag] is passed
 * through verbatim.
 *
 * Returns the raw backend [Result] rather than logging itself; an unreadable
 * file yields a failed [Result].
 */
internal class SendAudioAction(
    private val path: String,
    private val text: String,
    private val codecTag: Int,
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
                ?: return Result.failure(IllegalArgumentException("audio_file_unreadable path=$path"))
        val api = TestController.rnsLxmf!!
        // Order matters: the codec tag comes first, then the bytes.
        val audioField = listOf(codecTag, bytes)
        // The method is fixed to DIRECT, and tryPropagationOnFail keeps the backend's default.
        return api.sendLxmfMessageWithMethod(
            destinationHash = to,
            content = text,
            sourceIdentity = identity,
            deliveryMethod = DeliveryMethod.DIRECT,
            // The audio rides as field `7` ([codecTag, bytes]).
            extraFields = mapOf(7 to audioField),
        )
    }
}
