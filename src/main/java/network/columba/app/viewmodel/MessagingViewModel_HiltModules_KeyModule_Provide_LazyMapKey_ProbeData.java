/*
 * Caches the LazyMapKey class's probe array using double-checked locking. The volatile __$init
 * flag is read without the lock, and only the first caller to take the class lock fetches the
 * array.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData.class) {
                if (!__$init) {
                    $jacocoData = MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    // The flag is set only after $jacocoData is stored, so any thread that reads
                    // true through the volatile field also sees the array.
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
