/*
 * Lazily caches the probe array for NewCallViewModel_Factory, shared by its constructor, get,
 * create and newInstance.
 */
package network.columba.app.viewmodel;

public final class NewCallViewModel_FactoryProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // Double-checked locking: the volatile flag guards CONST, so $jacocoInit runs once.
        if (!INITIALIZED) {
            synchronized (NewCallViewModel_FactoryProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallViewModel_Factory.$jacocoInit(
                        null,
                        "$jacocoData",
                        Object.class);
                    INITIALIZED = true;
                }
            }
        }

        return CONST;
        
    }
}
