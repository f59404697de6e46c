/*
 * Deletes the file held in a shared reference, such as a temporary wave file.
 */
package network.columba.app.audio

import java.io.File
import kotlin.jvm.internal.Ref

class DeleteUnownedFile(
    private val unownedFile: Ref.ObjectRef<File>,
) {
    /**
     * Returns null when no file was stored, otherwise the result of delete.
     */
    operator fun invoke() = unownedFile.element?.delete()
}
