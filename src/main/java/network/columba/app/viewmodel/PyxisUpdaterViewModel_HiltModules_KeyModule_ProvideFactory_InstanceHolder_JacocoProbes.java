/*
 * Caches the probe array of ProvideFactory.InstanceHolder, first requested while that holder's
 * static block builds the shared factory. The flag is rechecked under the class lock, so the
 * lookup runs once.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    // Set after the lookup returns, so a failure leaves it false for a retry.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
