/*
 * Fetches the Default class's probe array once and caches it using double-checked locking. Because
 * the volatile flag is written after value, a reader that sees true also sees value.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsStringListCallbackDefaultProbes {
    private static Object value;
    private static volatile boolean initialized;

    public static Object get() {
        if (!initialized) {
            synchronized (IRnsStringListCallbackDefaultProbes.class) {
                if (!initialized) {
                    value = (Object) IRnsStringListCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return value;
    }
}
