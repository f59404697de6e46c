/*
 * Gives KeyModule its two-slot probe array, fetching it on first call under the class lock and
 * returning the cached value on later calls.
 */
package network.columba.app.viewmodel;

public final class MigrationViewModel_HiltModules_KeyModule_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MigrationViewModel_HiltModules_KeyModule_ProbeData.class) {
                if (!__$init) {
                    // Uses KeyModule's own $jacocoInit, separate from the outer class's and
                    // BindsModule's arrays.
                    $jacocoData = MigrationViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
