package network.columba.app.rns.host.call

import network.columba.app.rns.api.call.CallAttemptSnapshot

// Default snapshot handler: does nothing.
internal val noOpSnapshotHandler: suspend (snapshot: CallAttemptSnapshot) -> Unit = { _ -> }
