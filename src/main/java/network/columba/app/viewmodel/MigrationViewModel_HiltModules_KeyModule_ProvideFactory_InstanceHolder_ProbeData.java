/*
 * Caches InstanceHolder's probe array using a volatile flag and a locked second check, so the
 * array is fetched at most once.
 */
package network.columba.app.viewmodel;

public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MigrationViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeData.class) {
                if (!__$init) {
                    // Calls the nested holder's own $jacocoInit, keeping its two probes apart from
                    // the outer factory's five.
                    $jacocoData = MigrationViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
