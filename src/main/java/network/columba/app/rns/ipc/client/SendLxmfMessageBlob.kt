package network.columba.app.rns.ipc.client

import android.os.ParcelFileDescriptor
import kotlin.Pair
import network.columba.app.rns.ipc.AttachmentBlob

/**
 * `sendLxmfMessage`: writes the image and file attachments to a blob and returns its descriptor.
 */
@Suppress("FunctionNaming")
internal class SendLxmfMessageBlob(
    private val lxmf: ClientRnsLxmf,
    private val imageData: ByteArray?,
    private val imageFormat: String?,
    private val fileAttachments: List<Pair<String, ByteArray>>,
) {
    /**
     * Null image data or format and an empty attachment list go to AttachmentBlob unchanged; the
     * blob is written under lxmf.attachmentCacheDir.
     */
    @Suppress("TransitiveAnnotationCoveredByImport")
    suspend operator fun invoke(): ParcelFileDescriptor = AttachmentBlob.writeToPfd(lxmf.attachmentCacheDir, imageData, imageFormat, fileAttachments)
}
