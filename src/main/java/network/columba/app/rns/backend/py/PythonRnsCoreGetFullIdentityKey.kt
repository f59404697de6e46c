/*
 * Returns the local identity's private key as bytes, or null if either is missing.
 */
package network.columba.app.rns.backend.py

internal suspend fun PythonRnsCore.getFullIdentityKey(): ByteArray? {
    val localIdentity = runtime.localIdentity ?: return null
    val key = localIdentity.callAttr("get_private_key") ?: return null
    return key.toJava(ByteArray::class.java)
}
