/*
 * Builds an RNS Destination through the embedded Python runtime. It resolves the identity, looks
 * up the direction and type constants on RNS.Destination, and constructs the object. It then
 * converts the result to the app model and caches the Python object under the model's hex hash.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.Identity

internal suspend fun PythonRnsCore.createDestinationBlock(
    identity: Identity,
    direction: Direction,
    type: DestinationType,
    appName: String,
    aspects: List<String>,
): Destination {
    val destClass = runtime.rnsModule["Destination"] ?: error("RNS.Destination missing")
    val pyIdentity = resolveIdentity(identity)

    // Arguments are passed positionally: identity, direction constant, type constant, app name,
    // then each aspect as a separate argument.
    val args = mutableListOf<Any?>().apply {
        add(pyIdentity)
        add(destClass[directionConst(direction)] ?: error("bad direction"))
        add(destClass[typeConst(type)] ?: error("bad dest type"))
        add(appName)
        addAll(aspects)
    }

    val pyDest =
        resolveCreatedDestination(direction, type, appName, aspects, pyIdentity) {
            runtime.rnsModule.callAttr("Destination", *args.toTypedArray())
        }

    val model = toModelDestination(pyDest, identity, direction, type, appName, aspects)
    runtime.cacheDestination(model.hexHash, pyDest)

    return model
}
