package network.reticulum.destination

/**
 * Policy values for controlling which remote peers may invoke a request handler.
 */
object RequestPolicy {
    /** Reject all incoming requests for this handler. */
    const val ALLOW_NONE = 0
    /** Accept requests from any peer, identified or not. */
    const val ALLOW_ALL = 1
    /** Only accept requests from peers whose identity hash appears in [RequestHandler.allowedList]. */
    const val ALLOW_LIST = 2
}
