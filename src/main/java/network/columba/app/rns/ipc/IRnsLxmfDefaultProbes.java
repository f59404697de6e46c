/*
 * Holds the coverage probe array of IRnsLxmf.Default; it is built on the first call to get and
 * then returned to every method of Default, which marks its own index in it.
 */
package network.columba.app.rns.ipc;

public final class IRnsLxmfDefaultProbes {
    private static volatile boolean INITIALIZED;
    @SuppressWarnings("FieldCanBeLocal")
    private static Object CONST;

    /**
     * Lazily creates and caches the JaCoCo probe array of {@code IRnsLxmf.Default}.
     *
     * @return the probe array (an instance of <code>boolean[]</code>)
     */
    public static Object get() {
        // Checks, locks and checks again, so the array is built only once even when several
        // threads call get at the same time.
        if (!INITIALIZED) {
            synchronized (IRnsLxmfDefaultProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsLxmf.Default.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
