/*
 * Holds nullable completion, failure and progress handlers, each receiving the Resource.
 */
package network.reticulum.resource

/**
 * Callbacks for Resource events.
 */
class ResourceCallbacks {
    var completed: ((Resource) -> Unit)? = null
    var failed: ((Resource) -> Unit)? = null
    var progress: ((Resource) -> Unit)? = null
}
