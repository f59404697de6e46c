/*
 * Caches the probe array of RNodeWizardViewModel_HiltModules. get() checks the flag without
 * locking, then again inside the class lock, so only the first caller performs the lookup.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class RNodeWizardViewModel_HiltModules_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(RNodeWizardViewModel_HiltModules_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = RNodeWizardViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    // Set last, so a lookup that throws leaves the flag false for the next get().
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
