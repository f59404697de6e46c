package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Link

import kotlin.text.toLongOrNull

/**
 * Closes an active link by tearing it down via the Python link object's
 * `teardown()` method and removing it from the handle map.
 */
internal fun PythonRnsCore.closeLinkBody(link: Link) {
    // A non-numeric id is reported the same as an unknown handle.
    val id = link.id.toLongOrNull()
    // The handle is removed before teardown, so a throwing teardown still leaves it unregistered.
    val pyLink = if (id != null) runtime.links.remove(id) else null
    if (pyLink == null) {
        throw RnsException(RnsError.Generic("Unknown link handle ${link.id}", null))
    }
    pyLink.callAttr("teardown")
}
