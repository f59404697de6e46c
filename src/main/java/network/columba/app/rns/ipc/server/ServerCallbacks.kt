package network.columba.app.rns.ipc.server

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.ipc.callback.IRnsResultCallback

// Call forms of the result helpers; the extension forms are in ServerCallbackExtensions.kt.

/** Delivers [result]; a client that died meanwhile is only logged. */
internal fun safeSuccess(callback: IRnsResultCallback, result: Bundle) {
    try {
        callback.onSuccess(result)
    } catch (e: RemoteException) {
        Log.w("RnsServer", "result callback dead", e)
    }
}

/** Delivers [error]; a client that died meanwhile is only logged. */
internal fun safeError(callback: IRnsResultCallback, error: RnsError) {
    try {
        callback.onError(error)
    } catch (e: RemoteException) {
        Log.w("RnsServer", "result callback dead", e)
    }
}

/** The payload of a successful [result] (results of calls that return nothing are empty). */
internal fun bundleOrThrow(result: Result<*>): Bundle {
    result.getOrThrow()
    return Bundle()
}

/** The [RnsError] a failure crosses the binder as: an [RnsException] keeps its own. */
internal fun toRnsError(t: Throwable): RnsError =
    (t as? RnsException)?.error ?: RnsError.Generic(t.message ?: t.javaClass.simpleName, t.javaClass.name)
