package network.columba.app.rns.host.rnode

/** Hears an RNode interface go online or offline. */
interface RNodeOnlineStatusListener {
    fun onRNodeOnlineStatusChanged(
        isOnline: Boolean,
        interfaceName: String,
    )
}
