/*
 * Asks the Python transport's has_path about the destination hash; a null reply counts as false.
 */
package network.columba.app.rns.backend.py

internal suspend fun PythonRnsCore.hasPathBlock(
    destinationHash: ByteArray,
): Boolean {
    val result = transport().callAttr("has_path", destinationHash.toPyBytes())
    return result?.toJava(Boolean::class.javaObjectType) ?: false
}
