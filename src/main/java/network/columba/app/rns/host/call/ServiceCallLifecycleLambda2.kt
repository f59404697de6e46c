package network.columba.app.rns.host.call

// Default callback for a started call attempt: does nothing.
internal val noOpAttemptStart: suspend (callAttemptId: String, startedAt: Long) -> Unit = { _, _ -> }
