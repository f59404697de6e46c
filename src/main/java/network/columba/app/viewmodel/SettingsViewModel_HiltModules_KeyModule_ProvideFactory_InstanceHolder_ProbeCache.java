/*
 * Caches the probe array for the nested InstanceHolder, loaded from InstanceHolder's own
 * $jacocoInit and not the outer factory's. A flag checked both outside and inside the class lock
 * keeps the load to a single call.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (SettingsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = SettingsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
