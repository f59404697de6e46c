/*
 * Gives the TcpClientWizardViewModel BindsModule key class its probe array. The array is loaded on
 * the first call under the class lock, with a recheck so two racing threads do not both load it.
 * The stored object is returned afterwards.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
