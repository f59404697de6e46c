/*
 * Sends a staged image file with text by direct LXMF delivery, for the `send_image` test command.
 * SendImageAction reads the file only when invoked, so it must be staged before the command runs.
 * sendImage wraps the action in a lambda for sendRichPayload, as the icon command does.
 */
package network.columba.app.test

import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt

private class SendImageAction(
    private val path: String,
    private val text: String,
    private val imageFormat: String,
) {
    suspend operator fun invoke(
        identity: Identity,
        toBytes: ByteArray,
    ): Result<MessageReceipt?> {
        // An unreadable file becomes a failed Result naming the path rather than a thrown
        // exception, and nothing is sent.
        val bytes = TestController.readStagedFile(path)
        return if (bytes == null) {
            Result.failure(IllegalArgumentException("image_file_unreadable path=$path"))
        } else {
            // Requires TestController.rnsLxmf to be set.
            TestController.rnsLxmf!!.sendLxmfMessageWithMethod(
                destinationHash = toBytes,
                content = text,
                sourceIdentity = identity,
                deliveryMethod = DeliveryMethod.DIRECT,
                imageData = bytes,
                imageFormat = imageFormat,
            )
        }
    }
}

/** The `send_image` command: the staged image at [path] goes to [toHex] as [imageFormat]. */
internal suspend fun sendImage(
    toHex: String,
    path: String,
    text: String,
    imageFormat: String,
) = sendRichPayload(toHex, { identity, to -> SendImageAction(path, text, imageFormat)(identity, to).map { it!! } }, "image")
