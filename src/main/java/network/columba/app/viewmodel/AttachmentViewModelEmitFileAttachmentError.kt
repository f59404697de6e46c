/*
 * Emits an error message on a shared flow for collectors to receive.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitFileAttachmentError(
    fileAttachmentError: MutableSharedFlow<String>,
    error: String,
) {
    fileAttachmentError.emit(error)
}
