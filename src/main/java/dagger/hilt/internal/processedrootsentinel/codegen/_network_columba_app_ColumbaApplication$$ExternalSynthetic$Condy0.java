/*
 * Caches the sibling class's probe array on first get(), using double-checked locking so only one
 * thread computes it.
 */
package dagger.hilt.internal.processedrootsentinel.codegen;

public final class _network_columba_app_ColumbaApplication$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    /**
     * Volatile so the flag is published only after CONST is assigned, keeping the unlocked fast
     * path sound.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (_network_columba_app_ColumbaApplication$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) _network_columba_app_ColumbaApplication.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
