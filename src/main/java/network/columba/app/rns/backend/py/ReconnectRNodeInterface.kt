package network.columba.app.rns.backend.py

/**
 * Reconnect the RNode interfaces through the bridge's `reconnect_rnode_interfaces`
 * and return its result.
 */
internal suspend fun PythonRnsTransportAdmin.reconnectRNodeInterface() =
    runtime.eventBridge.callAttr("reconnect_rnode_interfaces")
