/*
 * Holds the coverage probe array of IRnsLxmf.Stub; it is built on the first call to get and then
 * returned to the Stub constructor, asInterface, asBinder and onTransact.
 */
package network.columba.app.rns.ipc;

public final class IRnsLxmfStubProbes {
    private static volatile boolean INITIALIZED;
    @SuppressWarnings("FieldCanBeLocal")
    private static Object CONST;

    /**
     * Lazily creates and caches the JaCoCo probe array of {@code IRnsLxmf.Stub}.
     *
     * @return the probe array (an instance of <code>boolean[]</code>)
     */
    public static Object get() {
        // Checks, locks and checks again, so the array is built only once even when several
        // threads call get at the same time.
        if (!INITIALIZED) {
            synchronized (IRnsLxmfStubProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsLxmf.Stub.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
