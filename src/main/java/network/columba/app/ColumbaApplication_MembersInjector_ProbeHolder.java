/*
 * The same lazy, double-checked cache, here for ColumbaApplication_MembersInjector's 48-entry
 * probe array; INITIALIZED is volatile and written after CONST, so a thread that sees it true also
 * sees the array.
 */
package network.columba.app;

public final class ColumbaApplication_MembersInjector_ProbeHolder {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ColumbaApplication_MembersInjector_ProbeHolder.class) {
                if (!INITIALIZED) {
                    CONST = ColumbaApplication_MembersInjector.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
