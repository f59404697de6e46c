/*
 * Fetches the _Parcel helper's probe array once and caches it using double-checked locking.
 * Because the volatile flag is written after value, a reader that sees true also sees value.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsStringListCallbackParcelProbes {
    private static Object value;
    private static volatile boolean initialized;

    public static Object get() {
        if (!initialized) {
            synchronized (IRnsStringListCallbackParcelProbes.class) {
                if (!initialized) {
                    value = (Object) IRnsStringListCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return value;
    }
}
