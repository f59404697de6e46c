/*
 * Logs each RNode online or offline change with its interface name, then passes the same change to
 * the service notification manager's RNode status.
 */
package network.columba.app.rns.host

import android.util.Log

import network.columba.app.rns.host.rnode.RNodeOnlineStatusListener

private class ReticulumServiceRNodeStatusListener(
    private val service: ReticulumService,
) : RNodeOnlineStatusListener {
    override fun onRNodeOnlineStatusChanged(
        isOnline: Boolean,
        interfaceName: String,
    ) {
        Log.d("ReticulumService", "RNode online status changed: [$interfaceName] online=$isOnline")
        service.managers.notificationManager.updateRNodeStatus(isOnline, interfaceName)
    }
}
