/*
 * Sends an LXMF message carrying optional image and file attachments. It checks the Python
 * runtime, packs the attachments with buildFields, then passes content and fields to
 * dispatchLxmessage and returns its receipt.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.MessageReceipt

internal class SendLxmfMessageBlock(
    private val lxmf: PythonRnsLxmf,
    private val imageData: ByteArray?,
    private val imageFormat: String?,
    private val fileAttachments: List<Pair<String, ByteArray>>?,
    private val destinationHash: ByteArray,
    private val content: String,
) {
    suspend operator fun invoke(): MessageReceipt {
        lxmf.runtime.requireRunning()
        // Reply, icon, extra-field and thread arguments keep buildFields' defaults
        val fields =
            lxmf.buildFields(
                imageData = imageData,
                imageFormat = imageFormat,
                fileAttachments = fileAttachments,
            )
        // Method is the fixed integer 2, and tryPropagationOnFail is not passed, so
        // dispatchLxmessage's default applies.
        return lxmf.dispatchLxmessage(
            destinationHash = destinationHash,
            content = content,
            fields = fields,
            methodInt = 2,
        )
    }
}
