/*
 * Carries out one IPC send request against RnsLxmf and reports the outcome through the result
 * callback. Attachment data is first read from the file descriptor on the IO dispatcher, then its
 * custom fields are merged with the bundle extras. The message is sent, and any failure raised
 * inside the try block reaches the callback as an error instead of propagating to the caller.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.ipc.AttachmentBlob
import network.columba.app.rns.ipc.toExtraFieldsMap
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun sendLxmfMessageWithMethodDispatch(
    impl: RnsLxmf,
    cb: IRnsResultCallback,
    attachmentsBlob: ParcelFileDescriptor?,
    destinationHash: ByteArray,
    content: String,
    sourceIdentity: Identity,
    deliveryMethod: DeliveryMethod,
    tryPropagationOnFail: Boolean,
    replyToMessageId: String?,
    replyQuotedContent: String?,
    iconAppearance: IconAppearance?,
    threadId: ByteArray?,
    extraFields: Bundle?,
) {
    try {
        val payload =
            withContext(Dispatchers.IO) {
                // Reading the descriptor is blocking I/O, so it runs on Dispatchers.IO rather than
                // the caller's dispatcher.
                AttachmentBlob.readFromPfd(attachmentsBlob)
            }
        // Merge bundle extras with blob-sourced custom fields; blob wins on collision.
        val bundleMap = extraFields?.toExtraFieldsMap().orEmpty()
        val merged: Map<Int, Any>? =
            buildMap {
                putAll(bundleMap)
                putAll(payload.extraFields)
            }.ifEmpty { return@ifEmpty null }
        val receipt =
            impl.sendLxmfMessageWithMethod(
                destinationHash,
                content,
                sourceIdentity,
                deliveryMethod,
                tryPropagationOnFail,
                payload.imageData,
                payload.imageFormat,
                payload.fileAttachments.ifEmpty { return@ifEmpty null },
                replyToMessageId,
                replyQuotedContent,
                iconAppearance,
                merged,
                threadId,
            ).getOrThrow()
        // The client reads the receipt back under the "receipt" key.
        cb.safeSuccess(Bundle().apply { putParcelable("receipt", receipt) })
    } catch (t: Throwable) {
        cb.safeError(t.toRnsError())
    }
}
