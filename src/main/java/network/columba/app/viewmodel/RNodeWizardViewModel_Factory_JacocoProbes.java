/*
 * Caches the probe array shared by every RNodeWizardViewModel_Factory. The flag is tested outside
 * and then inside the class lock, so concurrent first calls look it up once.
 */
package network.columba.app.viewmodel;

// Loads the coverage probe array once and caches it.
public final class RNodeWizardViewModel_Factory_JacocoProbes
{  
    private static volatile transient Object $jacocoData;
    private static transient volatile boolean $jacocoInitialized;        
    
    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized(RNodeWizardViewModel_Factory_JacocoProbes.class) {
                if (!$jacocoInitialized) {
                    // The flag is written only after this returns, so a failed lookup is retried
                    // on the next get().
                    $jacocoData = RNodeWizardViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
  }
}
