/*
 * Caches the binds key class's probe array with double-checked locking, so $jacocoInit runs at
 * most once and later calls skip the lock.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
                if (!__probesInitialized) {
                    // Reached from that class's static initializer, so the array exists before
                    // lazyClassKeyName is assigned.
                    __probesData = ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
