/*
 * Supplies the probe array of the Binds_LazyMapKey class, whose static initializer makes the first
 * request. The flag is checked once without the lock and again inside it, so the lookup runs once.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    // If this call throws, the flag below is never set, and the next get() repeats
                    // the lookup.
                    $jacocoData = PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
