/*
 * Lazily fetches the ProvideFactory's five-slot probe array once under a class lock, then serves
 * the cached array through a lock-free volatile check.
 */
package network.columba.app.viewmodel;

public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData.class) {
                if (!__$init) {
                    $jacocoData = MigrationViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    // Stored before the flag is set, so lock-free readers never see true with a
                    // null array.
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
