/*
 * Lazily supplies the probe array that every method of the KeyModule provide factory reads on
 * entry.
 */
package network.columba.app.viewmodel;

/** Lazily fetches and caches the JaCoCo probe array of the owning class. */
public final class InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes {

    private static Object cachedProbes;

    private static volatile boolean initialized = false;

    public static Object get() {
        if (!initialized) {
            synchronized (InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
                // Checked a second time inside the lock so that only one thread calls $jacocoInit.
                if (!initialized) {
                    cachedProbes =
                            (Object) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(
                                    null,
                                    /*fieldName*/ "$jacocoData",
                                    /*valueClass*/ Object.class);
                    // The volatile write follows the array store, which guarantees that readers on
                    // the lock-free path never receive null.
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}
