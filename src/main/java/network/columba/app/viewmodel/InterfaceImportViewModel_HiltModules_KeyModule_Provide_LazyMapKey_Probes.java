/*
 * Lazily fetches and caches the coverage probe array of
 * InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey, using double-checked locking
 * so the fetch happens at most once.
 */
package network.columba.app.viewmodel;

public final class InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // The unlocked check is the fast path; the second check inside the lock stops two racing
        // threads from both fetching the array.
        if (!ready) {
            synchronized (InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.class) {
                if (!ready) {
                    probeData = InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * The flag is volatile and is written after probeData, so a thread that reads true also sees
     * the stored array.
     */
    private static volatile boolean ready = false;
}
