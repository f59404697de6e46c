/*
 * Returns the probe array of the SettingsViewModel BindsModule key class, fetching it from that
 * class's $jacocoInit once and storing it. The flag check outside the lock skips locking after the
 * first load, and the check inside the lock keeps two racing callers from loading twice.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
