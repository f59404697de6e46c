/*
 * Sends an LXMF message with a caller-chosen delivery method and every optional field. Each
 * invocation checks the runtime, builds fields from the attachments, reply data, icon, extra
 * fields and thread id, then turns the DeliveryMethod into an integer code and dispatches,
 * returning the receipt. Unlike SendLxmfMessageBlock, it forwards tryPropagationOnFail.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.MessageReceipt

internal class SendLxmfMessageWithMethodBlock(
    private val lxmf: PythonRnsLxmf,
    private val imageData: ByteArray?,
    private val imageFormat: String?,
    private val fileAttachments: List<Pair<String, ByteArray>>?,
    private val replyToMessageId: String?,
    private val replyQuotedContent: String?,
    private val iconAppearance: IconAppearance?,
    private val extraFields: Map<Int, Any>?,
    private val threadId: ByteArray?,
    private val destinationHash: ByteArray,
    private val content: String,
    private val deliveryMethod: DeliveryMethod,
    private val tryPropagationOnFail: Boolean,
) {
    suspend operator fun invoke(): MessageReceipt {
        lxmf.runtime.requireRunning()
        val fields =
            lxmf.buildFields(
                imageData = imageData,
                imageFormat = imageFormat,
                fileAttachments = fileAttachments,
                replyToMessageId = replyToMessageId,
                replyQuotedContent = replyQuotedContent,
                iconAppearance = iconAppearance,
                extraFields = extraFields,
                threadId = threadId,
            )
        // lxmfMethodInt turns the enum into the integer method code that dispatchLxmessage takes,
        // whereas SendLxmfMessageBlock passes 2 directly.
        val methodInt = lxmf.lxmfMethodInt(deliveryMethod)
        return lxmf.dispatchLxmessage(
            destinationHash = destinationHash,
            content = content,
            fields = fields,
            methodInt = methodInt,
            tryPropagationOnFail = tryPropagationOnFail,
        )
    }
}
