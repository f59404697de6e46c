/*
 * Keeps the two-slot probe array of the nested KeyModule, which its constructor and provide()
 * write. The array is loaded once under the class lock, and the stored object is returned after
 * that.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class TcpClientWizardViewModel_HiltModules_KeyModule_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (TcpClientWizardViewModel_HiltModules_KeyModule_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = TcpClientWizardViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
