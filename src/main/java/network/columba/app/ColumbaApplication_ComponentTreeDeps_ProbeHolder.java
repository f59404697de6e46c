/*
 * Lazily creates and caches the probe array of ColumbaApplication_ComponentTreeDeps with
 * double-checked locking, so the first get call fetches it once and later calls skip the lock.
 */
package network.columba.app;

public final class ColumbaApplication_ComponentTreeDeps_ProbeHolder {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ColumbaApplication_ComponentTreeDeps_ProbeHolder.class) {
                if (!INITIALIZED) {
                    CONST = ColumbaApplication_ComponentTreeDeps.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
