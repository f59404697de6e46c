/*
 * Caches the KeyModule LazyMapKey class's probe array. Only the first caller to pass both flag
 * checks fetches it, and later callers read it without locking.
 */
package network.columba.app.viewmodel;

public final class MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData.class) {
                if (!__$init) {
                    $jacocoData = MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    // The flag is written last, so a true read through the volatile field implies
                    // $jacocoData is already stored.
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
