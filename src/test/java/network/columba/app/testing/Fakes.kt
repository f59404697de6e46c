package network.columba.app.testing

import java.lang.reflect.Proxy

/**
 * A stand-in for an interface the code under test calls: [answer] gets each call's method name
 * and arguments (a suspend call's continuation last) and returns the result.
 */
inline fun <reified T : Any> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "fake ${T::class.simpleName}"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T

/** Polls [condition] until it holds or [timeoutMs] passes; returns whether it held. */
fun eventually(
    timeoutMs: Long = 5_000,
    condition: () -> Boolean,
): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}
