/*
 * Opens a new link to a destination already held in the runtime's cache and registers it under a
 * fresh numeric handle. The Python Link object is stored in runtime.links under that handle. The
 * returned Link carries the handle as its id and starts as PENDING.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.Link
import network.columba.app.rns.api.model.LinkStatus

class EstablishLinkBlock(
    private val core: PythonRnsCore,
    private val destination: Destination,
) : suspend () -> Link {
    override suspend operator fun invoke(): Link {
        val pyDestination = core.runtime.cachedDestination(destination.hexHash)
        if (pyDestination != null) {
            val pyLink = core.runtime.rnsModule.callAttr("Link", pyDestination)
            // Handles come from a counter on the core, so each call gets its own id.
            val linkId = core.linkHandleSeq.getAndIncrement()
            core.runtime.links[linkId] = pyLink

            return Link(
                linkId.toString(),
                destination,
                LinkStatus.PENDING,
                System.currentTimeMillis(),
                null,
            )
        } else {
            // With no cached destination, the failure is reported as IdentityNotFound for its
            // hash.
            throw RnsException(RnsError.IdentityNotFound(destination.hexHash))
        }
    }
}
