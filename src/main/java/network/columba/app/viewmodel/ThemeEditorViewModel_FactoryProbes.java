/*
 * Caches ThemeEditorViewModel_Factory's probe array behind a volatile flag and a synchronized
 * second check, so its $jacocoInit runs at most once.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of ThemeEditorViewModel_Factory.
 */
public final class ThemeEditorViewModel_FactoryProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_FactoryProbes.class) {
                if (!__probesInitialized) {
                    __probesData = ThemeEditorViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
