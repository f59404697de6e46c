/*
 * Supplies the probe array of the KeyModule provide key class. The first caller loads it through
 * $jacocoInit, which ignores the three arguments passed. Later callers skip the lock once the flag
 * is set.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
