/*
 * Returns the outer HiltModules class's one-slot probe array, fetching it once under the class
 * lock and then serving the cached value.
 */
package network.columba.app.viewmodel;

public final class MigrationViewModel_HiltModules_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MigrationViewModel_HiltModules_ProbeData.class) {
                if (!__$init) {
                    // Uses the outer class's $jacocoInit, separate from the arrays of the nested
                    // modules.
                    $jacocoData = MigrationViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
