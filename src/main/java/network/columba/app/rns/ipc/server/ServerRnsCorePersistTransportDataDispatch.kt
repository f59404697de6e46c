/*
 * Asks the core to persist transport data and tells the callback whether it succeeded.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun serverRnsCorePersistTransportDataDispatch(core: RnsCore, callback: IRnsResultCallback) {
    // There is no result to return, so success carries an empty Bundle.
    try { core.persistTransportData(); safeSuccess(callback, Bundle.EMPTY) }
    catch (t: Throwable) { safeError(callback, t.toRnsError()) }
}
