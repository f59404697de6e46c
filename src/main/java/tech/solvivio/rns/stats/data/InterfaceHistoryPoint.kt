/*
 * One sample of an interface's received and sent byte counts at a timestamp.
 */
package tech.solvivio.rns.stats.data

data class InterfaceHistoryPoint(
    val timestamp: Long,
    val rxBytes: Long,
    val txBytes: Long,
)
