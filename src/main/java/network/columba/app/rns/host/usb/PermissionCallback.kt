package network.columba.app.rns.host.usb

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Permission callback that resumes the waiting continuation with the permission result.
 */
internal class PermissionCallback(
    private val cont: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A second resume would throw, so this must be invoked at most once.
        cont.resume(granted)
    }
}
