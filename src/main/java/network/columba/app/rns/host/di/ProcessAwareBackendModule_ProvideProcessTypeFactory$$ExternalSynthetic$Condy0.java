/*
 * Keeps a single probe array for the process-type factory; the first get() call fetches it under
 * the class lock and later calls return the cached reference.
 */
package network.columba.app.rns.host.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    /**
     * Declared volatile and set after CONST, so a reader seeing true also sees the array, and the
     * lock is skipped once loaded.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ProcessAwareBackendModule_ProvideProcessTypeFactory.$jacocoInit(null,
                            "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
