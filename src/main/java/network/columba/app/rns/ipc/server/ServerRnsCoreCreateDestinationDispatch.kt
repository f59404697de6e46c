/*
 * Asks impl to build a destination for the given identity and names, then answers the IPC caller:
 * success goes out as a Bundle, and any failure goes through safeError.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Dispatch: create a destination for an identity with given direction, type, name, and aspects. */
internal suspend fun ServerRnsCore.createDestinationDispatch(
    callback: IRnsResultCallback,
    identity: Identity,
    direction: Direction,
    type: DestinationType,
    appName: String,
    aspects: List<String>,
) {
    try {
        // getOrThrow turns a failed Result into an exception, so both failure paths share the
        // catch below.
        val destination: Destination = impl.createDestination(identity, direction, type, appName, aspects).getOrThrow()
        // The Destination is stored under the key "destination".
        safeSuccess(callback, Bundle().apply { putParcelable("destination", destination) })
    } catch (e: Throwable) {
        safeError(callback, e.toRnsError())
    }
}
