/*
 * Appends a file attachment to the selected-attachments state and logs its filename and size.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import network.columba.app.util.FileAttachment

internal fun addFileAttachment(
    selectedFileAttachments: MutableStateFlow<List<FileAttachment>>,
    attachment: FileAttachment,
) {
    val currentFiles = selectedFileAttachments.value
    // A fresh list is assigned so collectors see a new value; duplicates are kept.
    selectedFileAttachments.value = currentFiles + attachment
    Log.d("AttachmentViewModel", "Added file attachment: ${attachment.filename} (${attachment.sizeBytes} bytes)")
}
