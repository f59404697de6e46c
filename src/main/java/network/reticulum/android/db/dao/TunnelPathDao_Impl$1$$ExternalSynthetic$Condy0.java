/*
 * Double-checked locking lets every caller share one probe array for TunnelPathDao_Impl$1. The
 * array is fetched through its $jacocoInit on first use, and that class's constructor and
 * createQuery mark entries in it.
 */
package network.reticulum.android.db.dao;

// Lazily fetches and caches the coverage probe array of TunnelPathDao_Impl$1.
final public class TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0 {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.INITIALIZED) {
            synchronized (TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.class) {
                if (!TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.INITIALIZED) {
                    CONST = TunnelPathDao_Impl$1.$jacocoInit(null, "$jacocoData", Object.class);
                    // This is set after CONST so that the volatile write publishes CONST to
                    // threads that later skip the lock.
                    TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.INITIALIZED = true;
                }
            }
        }
        return TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.CONST;
    }
}
