package network.columba.app.rns.backend.py

import com.chaquo.python.PyObject
import com.chaquo.python.Python
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.util.toHex
import org.json.JSONArray
import org.json.JSONObject

/** Runs a Python-touching block off the main thread; any failure comes back as a failed Result. */
internal suspend fun <T> withPython(block: suspend () -> T): Result<T> =
    withContext(Dispatchers.IO) { runCatching { block() } }

private val builtins: PyObject get() = Python.getInstance().builtins

/** Python `bytes` holding a copy of these bytes. */
fun ByteArray.toPyBytes(): PyObject = builtins.callAttr("bytes", this)

/** Null for a Python None as well as for a missing object. */
fun PyObject?.takeIfNotNone(): PyObject? = this?.takeIf { it.toString() != "None" }

/** A Python list of the elements, each converted as [toPy] does. */
fun List<*>.toPyList(): PyObject = builtins.callAttr("list", map { it.toPy() }.toTypedArray())

/** A Python dict of the entries, keys and values converted as [toPy] does. */
fun Map<*, *>.toPyDict(): PyObject =
    builtins.callAttr("dict").also { dict -> forEach { (k, v) -> dict.callAttr("__setitem__", k.toPy(), v.toPy()) } }

internal fun pyDict(map: Map<*, *>): PyObject = map.toPyDict()

private fun Any?.toPy(): Any? =
    when (this) {
        is ByteArray -> toPyBytes()
        is Map<*, *> -> toPyDict()
        is List<*> -> toPyList()
        else -> this
    }

/** The model identity of a Python `RNS.Identity`: hash, public key and, when held, private key. */
fun PyObject.toModelIdentity(): network.columba.app.rns.api.model.Identity =
    network.columba.app.rns.api.model.Identity(
        hash = this["hash"]!!.toJava(ByteArray::class.java),
        publicKey = callAttr("get_public_key").toJava(ByteArray::class.java),
        privateKey = callAttr("get_private_key")?.toJava(ByteArray::class.java),
    )

/** FIELD_ICON_APPEARANCE: [icon name, foreground RGB, background RGB]. */
internal fun IconAppearance.toPyField(): PyObject =
    listOf(iconName, rgb(foregroundColor), rgb(backgroundColor)).toPyList()

private fun rgb(color: String): ByteArray =
    color.removePrefix("#").take(6).chunked(2).map { it.toInt(16).toByte() }.toByteArray()

/** LXMF fields as the app stores them: JSON keyed by field id, bytes as hex. */
internal fun fieldsToJson(fields: PyObject?): String? {
    val map = fields?.asMap()?.takeIf { it.isNotEmpty() } ?: return null
    return JSONObject().apply { map.forEach { (k, v) -> put(k.toString(), jsonValue(v)) } }.toString()
}

@Suppress("ReturnCount")
private fun jsonValue(value: PyObject?): Any? {
    if (value == null) return JSONObject.NULL
    runCatching { return value.toJava(ByteArray::class.java).toHex() }
    runCatching { return value.toJava(String::class.java) }
    runCatching { return value.toJava(Boolean::class.javaObjectType) }
    runCatching { return value.toJava(Number::class.java) }
    runCatching { return JSONObject().apply { value.asMap().forEach { (k, v) -> put(k.toString(), jsonValue(v)) } } }
    return JSONArray().apply { value.asList().forEach { put(jsonValue(it)) } }
}
