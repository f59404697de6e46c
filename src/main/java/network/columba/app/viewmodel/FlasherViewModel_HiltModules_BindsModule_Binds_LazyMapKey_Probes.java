/*
 * Fetches the JaCoCo probe array for FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey
 * once and hands the same array to every later caller, using double-checked locking.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey_Probes.class){
                // Checked again under the lock so that two threads which both saw false run
                // $jacocoInit only once.
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    // Written after cachedProbes so this volatile write publishes the array; in
                    // the other order a reader could see true and get null.
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}
