package network.columba.app.rns.host.persistence

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

// Each stream is collected in its own child so a failing collector does not cancel the others;
// UNDISPATCHED subscribes to every stream right away instead of on a later dispatch.
internal suspend fun PeerActivityCollector.startSupervised() {
    // Suspends until all five collectors end, so the caller stays suspended as long as any stream
    // is still being collected.
    supervisorScope {
        launch(start = CoroutineStart.UNDISPATCHED) {
            // this@startSupervised passes the PeerActivityCollector, because a bare this here
            // would be the launched coroutine's scope. The same holds for each launch below.
            backend.lxmf.observeMessages().collect(messageEventCollector(this@startSupervised))
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            collectDeliveryStatus()
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            backend.core.observeAnnounces().collect(announceEventCollector(this@startSupervised))
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            collectLocationTelemetry()
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            backend.core.observeLinks().collect(linkEventCollector(this@startSupervised))
        }
    }
}
