/*
 * True when image data is present or any file attachment exists.
 */
package network.columba.app.viewmodel

import network.columba.app.util.FileAttachment

internal suspend fun hasAttachments(
    imageData: ByteArray?,
    files: List<FileAttachment>,
): Boolean = imageData != null || files.isNotEmpty()
