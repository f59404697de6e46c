/*
 * Packs the held image, file attachments and optional extra-field map into one attachment blob,
 * using the LXMF client's attachment cache directory, and hands back a file descriptor for it.
 */
package network.columba.app.rns.ipc.client

import android.os.ParcelFileDescriptor
import kotlin.Pair
import network.columba.app.rns.ipc.AttachmentBlob

/**
 * `sendLxmfMessageWithMethod`: same as [SendLxmfMessageBlob] plus the `extraFields` map.
 */
@Suppress("FunctionNaming", "MaxLineLength", "ParameterWrapping")
internal class SendLxmfMessageWithMethodBlob(
    private val lxmf: ClientRnsLxmf,
    private val imageData: ByteArray?,
    private val imageFormat: String?,
    private val fileAttachments: List<Pair<String, ByteArray>>,
    private val extraFields: Map<Int, Any>?,
) {
    /**
     * Suspends while AttachmentBlob.writeToPfd runs. A null extraFields is passed through as is,
     * and each invoke repeats the write from the same held values.
     */
    @Suppress("TransitiveAnnotationCoveredByImport")
    suspend operator fun invoke(): ParcelFileDescriptor = AttachmentBlob.writeToPfd(lxmf.attachmentCacheDir, imageData, imageFormat, fileAttachments, extraFields)
}
