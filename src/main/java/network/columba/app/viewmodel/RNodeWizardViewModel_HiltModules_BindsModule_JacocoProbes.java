/*
 * Returns BindsModule's probe array as an Object for the module's private helper to cast. The
 * double flag check keeps concurrent first calls to a single lookup.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class RNodeWizardViewModel_HiltModules_BindsModule_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(RNodeWizardViewModel_HiltModules_BindsModule_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = RNodeWizardViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    // Only a successful lookup sets the flag, so an exception here leads to a
                    // retry on the next call.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
