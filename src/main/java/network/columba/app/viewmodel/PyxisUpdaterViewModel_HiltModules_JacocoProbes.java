/*
 * Caches the probe array of PyxisUpdaterViewModel_HiltModules. get() tests the flag without the
 * lock, then tests it again inside the class lock, so concurrent first callers trigger a single
 * lookup.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = PyxisUpdaterViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    // Set only after the lookup returns. If it throws, the flag stays false and
                    // the next get() retries.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
