/*
 * Lists the transport's path table keys as hex strings; a missing value or any exception gives an
 * empty list.
 */
package network.columba.app.rns.backend.py

import android.util.Log

import network.columba.app.rns.api.util.toHex

internal suspend fun PythonRnsCore.getPathTableHashes(): List<String> =
    try {
        val pathTable = transport().get("path_table") ?: return emptyList()
        val keys = pathTable.callAttr("keys") ?: return emptyList()
        // Python's list() turns the keys view into a list so asList can map over it.
        val list = runtime.python.builtins.callAttr("list", keys)
        list.asList().map { it.toJava(ByteArray::class.java).toHex() }
    } catch (e: Throwable) {
        Log.w("PythonRnsCore", "getPathTableHashes failed", e)
        emptyList()
    }
