package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.columba.app.util.FileAttachment

class AttachmentViewModel(
    attachments: Flow<List<FileAttachment>>,
) {
    /**
     * Recomputed on every list emission; an empty list gives 0.
     */
    val totalSize: Flow<Int> = attachments.map { list -> list.sumOf { it.sizeBytes } }
}
