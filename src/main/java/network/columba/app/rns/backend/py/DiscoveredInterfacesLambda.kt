package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.DiscoveredInterface

/**
 * Body of [PythonRnsTransportAdmin.getDiscoveredInterfaces].
 */
internal class DiscoveredInterfacesLambda(
  private val admin: PythonRnsTransportAdmin,
) {
  /**
   * Retrieves the discovered RNS interfaces from the transport module's discovery handler and
   * returns them as a list of [DiscoveredInterface].
   *
   * Serialization is delegated to the event bridge's `serialize_discovered_interfaces`; a
   * missing result is treated as an empty JSON list.
   */
  suspend operator fun invoke(): List<DiscoveredInterface> {
    // Passed on as looked up, even when absent; the event bridge decides what that serializes to.
    val discoveryHandler = admin.transport()["discovery_handler"]
    val jsonResult =
      admin.runtime.eventBridge
        .callAttr("serialize_discovered_interfaces", discoveryHandler)
        ?.toJava(String::class.java) ?: "[]"
    // The "[]" fallback above means parseFromJson always receives a JSON array, never null.
    return DiscoveredInterface.parseFromJson(jsonResult)
  }
}
