/*
 * Turns the service's callback-style binder calls into suspending functions. Each awaitX helper
 * builds a Stub for one callback type and passes it to the caller's lambda, which makes the binder
 * call, then suspends in await until the Stub reports. Once lets only the first report through, or
 * the first RemoteException thrown while making the call. Each helper maps null answers its own
 * way. resultOf and the Bundle readers sit on top of these helpers for client classes that return
 * Result or Parcelable models.
 */
package network.columba.app.rns.ipc.client

import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.ipc.callback.IRnsBoolCallback
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback
import network.columba.app.rns.ipc.callback.IRnsByteArrayCallback
import network.columba.app.rns.ipc.callback.IRnsCallStateCallback
import network.columba.app.rns.ipc.callback.IRnsIntCallback
import network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback
import network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.callback.IRnsStringCallback
import network.columba.app.rns.ipc.callback.IRnsStringListCallback
import network.columba.app.rns.api.model.CallState
import java.util.concurrent.atomic.AtomicBoolean

// Callback-to-coroutine glue: each helper hands a one-shot callback to [call] and suspends until
// the service answers. An RnsError comes back as RnsException; a dead service as RemoteException.

/** Resumes [cont] once; later answers (a misbehaving server) are ignored. */
private class Once<T>(private val cont: CancellableContinuation<T>) {
    /**
     * compareAndSet flips this from false to true only once, so when binder threads race, exactly
     * one of ok or fail resumes the continuation; resuming a continuation twice would throw.
     */
    private val done = AtomicBoolean(false)

    fun ok(value: T) {
        if (done.compareAndSet(false, true)) cont.resumeWith(Result.success(value))
    }

    fun fail(t: Throwable) {
        if (done.compareAndSet(false, true)) cont.resumeWith(Result.failure(t))
    }

    /**
     * A null error still fails the caller, as RnsException carrying a Generic error with the
     * message "Unknown error".
     */
    fun error(error: RnsError?) = fail(RnsException(error ?: RnsError.Generic("Unknown error", null)))
}

/**
 * The block runs on the calling thread. The Stub may answer later on a binder thread, or during
 * call() itself when the service is in the same process. Once absorbs both orders.
 */
private suspend fun <T> await(call: (Once<T>) -> Unit): T =
    suspendCancellableCoroutine { cont ->
        val once = Once(cont)
        try {
            call(once)
        } catch (e: RemoteException) {
            once.fail(e)
        }
    }

internal suspend fun awaitResult(call: (IRnsResultCallback) -> Unit): Bundle =
    await { o ->
        call(
            object : IRnsResultCallback.Stub() {
                // A null Bundle becomes an empty one, so a later required("identity") throws
                // RnsException "Missing 'identity' in result" rather than a NullPointerException.
                override fun onSuccess(result: Bundle?) = o.ok(result ?: Bundle())

                override fun onError(error: RnsError?) = o.error(error)
            },
        )
    }

internal suspend fun awaitBool(call: (IRnsBoolCallback) -> Unit): Boolean =
    await { o ->
        call(
            object : IRnsBoolCallback.Stub() {
                override fun onSuccess(success: Boolean) = o.ok(success)

                override fun onError(error: RnsError?) = o.error(error)
            },
        )
    }

internal suspend fun awaitNullableInt(call: (IRnsIntCallback) -> Unit): Int? =
    await { o ->
        call(
            object : IRnsIntCallback.Stub() {
                // The value counts only when hasValue is true: (0, false) gives null, while (0,
                // true) gives 0.
                override fun onSuccess(value: Int, hasValue: Boolean) = o.ok(value.takeIf { hasValue })

                override fun onError(error: RnsError?) = o.error(error)
            },
        )
    }

internal suspend fun awaitNullableString(call: (IRnsStringCallback) -> Unit): String? =
    await { o ->
        call(
            object : IRnsStringCallback.Stub() {
                override fun onSuccess(value: String?) = o.ok(value)

                override fun onError(error: RnsError?) = o.error(error)
            },
        )
    }

internal suspend fun awaitStringList(call: (IRnsStringListCallback) -> Unit): List<String> =
    await { o ->
        call(
            object : IRnsStringListCallback.Stub() {
                // A null list answers as an empty list, so callers never see null.
                override fun onSuccess(values: List<String>?) = o.ok(values.orEmpty())

                override fun onError(error: RnsError?) = o.error(error)
            },
        )
    }

internal suspend fun awaitByteArray(call: (IRnsByteArrayCallback) -> Unit): ByteArray? =
    await { o ->
        call(
            object : IRnsByteArrayCallback.Stub() {
                override fun onSuccess(data: ByteArray?) = o.ok(data)

                override fun onError(error: RnsError?) = o.error(error)
            },
        )
    }

/**
 * Event callbacks have no error method, so these helpers finish only on an answer, a
 * RemoteException from the call, or cancellation.
 */
internal suspend fun awaitBoolEvent(call: (IRnsBoolEventCallback) -> Unit): Boolean =
    await { o -> call(object : IRnsBoolEventCallback.Stub() { override fun onBool(result: Boolean) = o.ok(result) }) }

internal suspend fun awaitNullableIntEvent(call: (IRnsNullableIntEventCallback) -> Unit): Int? =
    await { o ->
        call(object : IRnsNullableIntEventCallback.Stub() { override fun onInt(value: Int, containsValue: Boolean) = o.ok(value.takeIf { containsValue }) })
    }

internal suspend fun awaitNullableStringEvent(call: (IRnsNullableStringEventCallback) -> Unit): String? =
    await { o -> call(object : IRnsNullableStringEventCallback.Stub() { override fun onString(value: String?) = o.ok(value) }) }

internal suspend fun awaitCallState(call: (IRnsCallStateCallback) -> Unit): CallState? =
    await { o -> call(object : IRnsCallStateCallback.Stub() { override fun onState(state: CallState?) = o.ok(state) }) }

/** [runCatching] for client calls that lets cancellation through. */
internal inline fun <T> resultOf(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/** A Parcelable of a result Bundle; the app's class loader lets it unparcel the model types. */
@Suppress("DEPRECATION")
internal fun <T : Parcelable> Bundle.parcel(key: String): T? {
    // Sets the loader that loaded RnsError on the Bundle before reading from it; without it,
    // unparcelling a model class can fail to find that class.
    classLoader = RnsError::class.java.classLoader
    return getParcelable(key)
}

/**
 * An absent or null key throws RnsException naming the key: a missing "receipt" gives "Missing
 * 'receipt' in result".
 */
internal fun <T : Parcelable> Bundle.required(key: String): T = parcel(key) ?: throw RnsException(RnsError.Generic("Missing '$key' in result", null))
