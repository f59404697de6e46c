/*
 * Supplies the probe array of the Provide_LazyMapKey class. The unlocked flag check avoids locking
 * after the first load, and the locked recheck prevents a second lookup by a concurrent caller.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    // A thrown exception here skips the flag update below, so a later get() tries
                    // the lookup again.
                    $jacocoData = PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
