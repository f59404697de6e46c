/*
 * Caches the one-slot probe array of TcpClientWizardViewModel_HiltModules, fetched by the first
 * get(). Later calls return it without taking the lock, and the locked recheck prevents a second
 * load.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class TcpClientWizardViewModel_HiltModules_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (TcpClientWizardViewModel_HiltModules_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = TcpClientWizardViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
