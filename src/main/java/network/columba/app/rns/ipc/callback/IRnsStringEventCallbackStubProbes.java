/*
 * Fetches the Stub's probe array once and caches it using double-checked locking. Because the
 * volatile flag is written after value, a reader that sees true also sees value.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsStringEventCallbackStubProbes {
    private static Object value;
    private static volatile boolean initialized;

    public static Object get() {
        if (!initialized) {
            synchronized (IRnsStringEventCallbackStubProbes.class) {
                if (!initialized) {
                    value = (Object) IRnsStringEventCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return value;
    }
}
