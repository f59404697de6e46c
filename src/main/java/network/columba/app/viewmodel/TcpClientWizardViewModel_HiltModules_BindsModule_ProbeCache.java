/*
 * Holds the probe array of the nested BindsModule, loaded from BindsModule's own $jacocoInit. It
 * is kept separate from the outer class's array and loaded at most once, under the class lock.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class TcpClientWizardViewModel_HiltModules_BindsModule_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (TcpClientWizardViewModel_HiltModules_BindsModule_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = TcpClientWizardViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
