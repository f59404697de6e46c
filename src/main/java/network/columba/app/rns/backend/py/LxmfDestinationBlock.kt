package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.util.toHex

/**
 * Body of [PythonRnsLxmf.getLxmfDestination].
 *
 * * Reads the cached `lxmf.delivery` destination and the cached local
 *   identity from the runtime. On a `null` LXMF destination throws
 *   [RnsException] with `RnsError.BackendNotReady`.
 * * Reads the delivery hash from `pyDest.hash` (empty if missing) and
 *   bridges it into a Kotlin-side [Destination].
 * * Maps the local identity through `toModelIdentity`; if there is none
 *   or the mapping yields `null`, an empty identity is used instead.
 */
internal suspend fun lxmfDestinationBlock(lxmf: PythonRnsLxmf): Destination {
    // A missing delivery destination is the only case that throws; a missing identity or hash
    // falls back to empty values instead.
    val pyDest =
        lxmf.runtime.localDestination
            ?: throw RnsException(RnsError.BackendNotReady)
    val localIdentity = lxmf.runtime.localIdentity
    // This placeholder with an empty hash and key is used when no local identity is cached or
    // toModelIdentity returns null.
    val identity =
        localIdentity?.let { lxmf.toModelIdentity(it) }
            ?: Identity(
                hash = ByteArray(0),
                publicKey = ByteArray(0),
                privateKey = null,
            )
    val hashBytes = pyDest["hash"]?.toJava(ByteArray::class.java) ?: ByteArray(0)
    // appName and aspects together name the lxmf.delivery destination read above, and IN marks it
    // as the local receiving end.
    return Destination(
        hash = hashBytes,
        hexHash = hashBytes.toHex(),
        identity = identity,
        direction = Direction.IN,
        type = DestinationType.SINGLE,
        appName = "lxmf",
        aspects = listOf("delivery"),
    )
}
