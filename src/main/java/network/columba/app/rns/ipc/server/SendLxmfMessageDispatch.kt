package network.columba.app.rns.ipc.server

import android.os.Bundle
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.ipc.AttachmentBlob
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Service-side handler for sending an LXMF message. Decodes the
 * [AttachmentBlob] PFD, hands the parsed payload to the in-process impl, and
 * delivers the MessageReceipt through [IRnsResultCallback] as a Parcelable.
 *
 * Any throwable is routed to the callback as an error.
 */
internal suspend fun sendLxmfMessageDispatch(
    server: ServerRnsLxmf,
    callback: IRnsResultCallback,
    destinationHash: ByteArray,
    content: String,
    sourceIdentity: Identity,
    attachmentsBlob: ParcelFileDescriptor,
) {
    try {
        // Reading the descriptor is blocking I/O, so it runs on the IO dispatcher rather than the
        // caller's thread.
        val parsed = withContext(Dispatchers.IO) {
            AttachmentBlob.readFromPfd(attachmentsBlob)
        }
        // getOrThrow turns a failed Result into an exception so the catch below reports it. An
        // empty attachment list is passed on as null, never as an empty list.
        val receipt = server.impl.sendLxmfMessage(
            destinationHash = destinationHash,
            content = content,
            sourceIdentity = sourceIdentity,
            imageData = parsed.imageData,
            imageFormat = parsed.imageFormat,
            fileAttachments = parsed.fileAttachments.ifEmpty { null },
        ).getOrThrow()
        val bundle = Bundle().apply { putParcelable("receipt", receipt) }
        safeSuccess(callback, bundle)
    } catch (throwable: Throwable) {
        // Decode, send and bundling failures all reach the caller only through this callback.
        safeError(callback, throwable.toRnsError())
    }
}
