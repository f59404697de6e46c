/*
 * Deletes the file held in the shared reference; returns null when it holds none.
 */
package network.columba.app.audio

import java.io.File

import kotlin.jvm.internal.Ref

private class UnownedFileDeleter(
    private val unownedFile: Ref.ObjectRef<File?>,
) {
    operator fun invoke(): Boolean? = unownedFile.element?.delete()
}
