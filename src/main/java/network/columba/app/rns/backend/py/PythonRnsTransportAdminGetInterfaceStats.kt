/*
 * Looks up one named interface's statistics in a freshly collected snapshot.
 */
package network.columba.app.rns.backend.py

suspend fun PythonRnsTransportAdmin.getInterfaceStats(interfaceName: String): Map<String, Any?>? {
    return interfaceStatsFromSnapshot(collectInterfaces(), interfaceName)
}
