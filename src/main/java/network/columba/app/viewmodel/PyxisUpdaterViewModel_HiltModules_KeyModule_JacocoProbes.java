/*
 * Supplies KeyModule's probe array, which both the constructor and provide() use. The unlocked
 * flag test skips the lock on every call after the first.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_KeyModule_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_KeyModule_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = PyxisUpdaterViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    // Written after $jacocoData, so a lookup that throws leaves the flag false and
                    // the next get() tries again.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
