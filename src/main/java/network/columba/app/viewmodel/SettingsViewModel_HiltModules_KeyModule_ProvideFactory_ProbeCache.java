/*
 * Stores the probe array of SettingsViewModel_HiltModules_KeyModule_ProvideFactory after the first
 * get(). The flag is rechecked under the class lock, so $jacocoInit runs only once even when two
 * threads pass the outer check together.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (SettingsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = SettingsViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
