/*
 * Holds the coverage probe array of IRnsLxmf.Stub.Proxy; it is built on the first call to get and
 * then returned to every Proxy method, which marks its own indices in it.
 */
package network.columba.app.rns.ipc;

public final class IRnsLxmfStubProxyProbes {
    private static volatile boolean INITIALIZED;
    @SuppressWarnings("FieldCanBeLocal")
    private static Object CONST;

    /**
     * Lazily creates and caches the JaCoCo probe array of {@code IRnsLxmf.Stub.Proxy}.
     *
     * @return the probe array (an instance of <code>boolean[]</code>)
     */
    public static Object get() {
        // Checks, locks and checks again, so the array is built only once even when several
        // threads call get at the same time.
        if (!INITIALIZED) {
            synchronized (IRnsLxmfStubProxyProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsLxmf.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
