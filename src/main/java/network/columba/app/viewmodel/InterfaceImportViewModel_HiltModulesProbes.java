/*
 * Caches the probe array of the outer InterfaceImportViewModel_HiltModules class for its private
 * constructor.
 */
package network.columba.app.viewmodel;

/** Lazily fetches and caches the JaCoCo probe array of the owning class. */
public final class InterfaceImportViewModel_HiltModulesProbes {

    private static Object cachedProbes;

    private static volatile boolean initialized = false;

    public static Object get() {
        if (!initialized) {
            synchronized (InterfaceImportViewModel_HiltModulesProbes.class) {
                // Checked again under the lock so that only the first thread through calls
                // $jacocoInit.
                if (!initialized) {
                    cachedProbes =
                            (Object) InterfaceImportViewModel_HiltModules.$jacocoInit(
                                    null,
                                    /*fieldName*/ "$jacocoData",
                                    /*valueClass*/ Object.class);
                    // The volatile write after the assignment makes cachedProbes visible to later
                    // unsynchronized readers of the flag.
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}
