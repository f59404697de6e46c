/*
 * Lazily fetches and caches MigrationViewModel_Factory's probe array behind a volatile flag and a
 * class lock, so concurrent callers share one array.
 */
package network.columba.app.viewmodel;

public final class MigrationViewModel_Factory_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (MigrationViewModel_Factory_ProbeData.class) {
                if (!__$init) {
                    $jacocoData = MigrationViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    // Set after the store to $jacocoData so that readers who see the flag also see
                    // the array.
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
