/*
 * Supplies KeyModule's probe array, used by both its constructor and provide(). The lock is taken
 * only until the flag is set, and the flag is rechecked inside it.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class RNodeWizardViewModel_HiltModules_KeyModule_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(RNodeWizardViewModel_HiltModules_KeyModule_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = RNodeWizardViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    // The flag is written after $jacocoData, so if this lookup throws, the next
                    // get() performs it again.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
