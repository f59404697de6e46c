package network.columba.app.rns.backend.py

/**
 * Body of [PythonRnsTransportAdmin.getAutoconnectedEndpoints].
 */
internal class AutoconnectedEndpointsLambda(
  private val admin: PythonRnsTransportAdmin,
) {
  /**
   * Enumerates the transport module's interfaces, keeps those with an `autoconnect_hash`
   * attribute and returns their non-empty string representations.
   */
  suspend operator fun invoke(): Set<String> {
    // A missing interfaces attribute returns an empty set instead of failing.
    val rawInterfaces = admin.transport().get("interfaces") ?: return emptySet()
    val builtins = admin.runtime.python.builtins
    // Python's list() turns the interfaces value into a list walkable from Kotlin; empty strings
    // are dropped and duplicates collapse in the set.
    return builtins.callAttr("list", rawInterfaces).asList()
      .filter { iface ->
        builtins.callAttr("hasattr", iface, "autoconnect_hash")?.toJava(Boolean::class.java) == true
      }
      .mapNotNull { it.toString().takeIf(String::isNotEmpty) }
      .toSet()
  }
}
