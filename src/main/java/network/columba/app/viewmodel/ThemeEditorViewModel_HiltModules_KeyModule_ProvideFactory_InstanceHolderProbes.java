/*
 * Caches the InstanceHolder's probe array with double-checked locking; the volatile flag makes the
 * assigned array visible to threads that skip the lock.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of the factory's instance holder.
 */
public final class ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
                if (!__probesInitialized) {
                    __probesData = ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
