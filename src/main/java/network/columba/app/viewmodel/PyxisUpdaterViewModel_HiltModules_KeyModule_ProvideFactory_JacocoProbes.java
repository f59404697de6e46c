/*
 * Caches the probe array that every ProvideFactory instance and all of its static methods share.
 * get() takes the lock only while the flag is still false, then rechecks it inside.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    // Stays false if the lookup throws, so the next get() repeats it.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
