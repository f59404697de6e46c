package network.columba.app

import kotlinx.coroutines.CoroutineScope

/** Block run during onCreate to obtain the startup status; it yields no value. */
internal val onCreateStatusBlock: suspend CoroutineScope.() -> Any? = { null }
