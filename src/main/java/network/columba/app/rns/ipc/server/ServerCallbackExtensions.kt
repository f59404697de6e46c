/*
 * Offers the server result helpers as extension functions, each forwarding to its call form with
 * the receiver as the first argument.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal fun IRnsResultCallback.safeSuccess(result: Bundle) = safeSuccess(this, result)

internal fun IRnsResultCallback.safeError(error: RnsError) = safeError(this, error)

internal fun Result<*>.bundleOrThrow(): Bundle = bundleOrThrow(this)

internal fun Throwable.toRnsError(): RnsError = toRnsError(this)
