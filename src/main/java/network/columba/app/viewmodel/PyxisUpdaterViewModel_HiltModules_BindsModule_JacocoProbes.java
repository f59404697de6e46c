/*
 * Hands BindsModule its probe array as an Object, which the module's private helper casts to
 * boolean[]. The locked retest of the flag keeps the lookup to one run.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class PyxisUpdaterViewModel_HiltModules_BindsModule_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(PyxisUpdaterViewModel_HiltModules_BindsModule_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = PyxisUpdaterViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    // Flipped only after the lookup succeeds, so an exception leaves it false for
                    // a later retry.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
