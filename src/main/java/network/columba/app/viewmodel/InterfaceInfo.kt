package network.columba.app.viewmodel

/**
 * Name, type and online status of an interface, with an optional error message.
 */
data class InterfaceInfo(
    val name: String,
    val type: String,
    val online: Boolean,
    val error: String? = null,
)
