/*
 * Loads the TcpClientWizardViewModel_Factory probe array on the first get() and returns the stored
 * object after that. A second flag check under the class lock stops a repeated load.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it
public final class TcpClientWizardViewModel_Factory_ProbeCache {

    private static volatile boolean $jacocoInited;

    private static Object $jacocoData;
    
    public static Object get() {
        if (!$jacocoInited) {
            synchronized (TcpClientWizardViewModel_Factory_ProbeCache.class) {
                if (!$jacocoInited) {
                    $jacocoData = TcpClientWizardViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInited = true;
                }
            }
        }
        return $jacocoData;
    }

}
