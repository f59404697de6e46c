/*
 * Finds the first transport interface whose Python class name is ColumbaRNodeInterface and reads
 * its battery level through get_battery.
 */
package network.columba.app.rns.backend.py

// Returns -1 when no RNode interface is present or its battery level can't be read.
suspend fun PythonRnsTransportAdmin.getRNodeBattery(): Int {
    val interfaces = transport["interfaces"] ?: return -1
    // Python's builtin list() turns the interfaces collection into a Kotlin list.
    val rnodeIfaces = runtime.python.builtins.callAttr("list", interfaces).asList()
    val rnode =
        rnodeIfaces.firstOrNull { iface ->
            runCatching {
                val type = runtime.python.builtins.callAttr("type", iface)
                type["__name__"]?.toString()
            }.getOrNull() == "ColumbaRNodeInterface"
        } ?: return -1
    // A None result, failed call or failed Int conversion becomes null.
    val battery = runCatching {
        rnode.callAttr("get_battery").takeIfNotNone()?.toJava(Int::class.javaObjectType)
    }.getOrNull()
    return battery ?: -1
}
