/*
 * Gets the transport's hop count to a destination, or null when no path is known.
 */
package network.columba.app.rns.backend.py

internal suspend fun PythonRnsCore.getHopCount(destinationHash: ByteArray): Int? {
    val t = transport()
    // A null has_path result also counts as no path.
    val hasPath = t.callAttr("has_path", destinationHash.toPyBytes())?.toJava(Boolean::class.javaObjectType) == true
    if (!hasPath) return null
    return t.callAttr("hops_to", destinationHash.toPyBytes())?.toJava(Int::class.javaObjectType)
}
