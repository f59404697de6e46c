/*
 * Holds the files chosen for an outgoing message in a state flow the UI observes, with a derived
 * byte total and a separate error flow. Edits replace the whole list so collectors see each
 * change, and adding, error reporting, the attachment check and byte reading are passed to shared
 * helpers.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import network.columba.app.service.AttachmentStorageService
import network.columba.app.util.FileAttachment

/** The files picked to go with the next message, and their total size. */
@HiltViewModel
class AttachmentViewModel
    @Inject
    constructor(
        private val storageService: AttachmentStorageService,
    ) : ViewModel() {
        private val selectedFileAttachments = MutableStateFlow<List<FileAttachment>>(emptyList())
        val attachments: StateFlow<List<FileAttachment>> = selectedFileAttachments.asStateFlow()
        // With no replay, an error emitted while nobody collects is not kept; the one-slot buffer
        // lets an emission go ahead without waiting on a slow collector.
        private val _fileAttachmentError = MutableSharedFlow<String>(extraBufferCapacity = 1)
        val fileAttachmentError: SharedFlow<String> = _fileAttachmentError.asSharedFlow()

        // Recomputed for each new list, so files of 100 and 250 bytes give 350.
        val totalSize: Flow<Int> = selectedFileAttachments.map { list -> list.sumOf { it.sizeBytes } }

        fun addAttachment(attachment: FileAttachment) = addFileAttachment(selectedFileAttachments, attachment)

        fun removeAttachment(index: Int) {
            // An index outside the list matches nothing, so the list stays as it was; removing
            // index 1 from three items keeps items 0 and 2.
            selectedFileAttachments.value = selectedFileAttachments.value.filterIndexed { i, _ -> i != index }
        }

        fun clearAttachments() {
            selectedFileAttachments.value = emptyList()
        }

        suspend fun reportError(error: String) = emitFileAttachmentError(_fileAttachmentError, error)

        // Passes the list as it is at call time, not a live view.
        suspend fun hasAttachments(imageData: ByteArray?): Boolean = hasAttachments(imageData, selectedFileAttachments.value)

        suspend fun readBytes(
            context: Context,
            uri: Uri,
        ): ByteArray? = readRawBytes(context, uri)
    }
