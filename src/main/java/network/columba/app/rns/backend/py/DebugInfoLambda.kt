package network.columba.app.rns.backend.py

/**
 * Body of [PythonRnsTransportAdmin.getDebugInfo].
 */
internal class DebugInfoLambda(
  private val admin: PythonRnsTransportAdmin,
) {
  /**
   * Returns a diagnostic snapshot of the Reticulum stack: runtime state, whether transport is
   * enabled, the interface snapshot and the path/announce/link table sizes. The remaining
   * fields are fixed values.
   */
  suspend operator fun invoke(): Map<String, Any> {
    val running = admin.runtime.isRunning
    // Fetched once and reused for all three table lookups below.
    val transport = admin.transport()

    return buildMap {
      put("backend", "python-chaquopy")
      put("initialized", running)
      // Mirrors isRunning; availability is not checked separately.
      put("reticulum_available", running)
      // The map holds non-null Any, so a null storage path becomes an empty string.
      put("storage_path", admin.runtime.storagePath ?: "")

      // Any failure while querying transport_enabled() is reported as false so it can't
      // break the whole debug snapshot.
      val transportEnabled =
        runCatching {
          admin.runtime.reticulumInstance
            ?.callAttr("transport_enabled")
            ?.toJava(Boolean::class.java)
        }.getOrNull() == true
      put("transport_enabled", transportEnabled)

      put("interfaces", admin.collectInterfaces())

      put("path_table_size", admin.pyLen(transport["path_table"]))
      put("announce_table_size", admin.pyLen(transport["announce_table"]))
      put("link_table_size", admin.pyLen(transport["link_table"]))

      // Everything from here on is a constant; none of these values is measured.
      put("multicast_lock_held", false)
      put("wake_lock_held", false)
      put("heartbeat_age_seconds", 0L)
      put("health_check_running", false)
      put("network_monitor_running", false)
      put("maintenance_running", false)
      put("last_lock_refresh_age_seconds", 0L)
      put("failed_interface_count", 0)
    }
  }
}
