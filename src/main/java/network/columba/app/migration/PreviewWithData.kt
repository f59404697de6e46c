/*
 * Pairs a MigrationPreview with a File and exposes both as read-only properties.
 */
package network.columba.app.migration

import java.io.File

class PreviewWithData(
    val preview: MigrationPreview,
    val file: File,
)
