package network.columba.app.rns.host.call

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Per-process random identity that identifies the service-process
 * incarnation.
 */
@Singleton
class ServiceProcessIdentity
    @Inject
    constructor() {
        // Drawn once at construction, so each new process gets a fresh value.
        val value: String =
            UUID
                .randomUUID()
                .toString()
    }
