/*
 * Lazily fetches LocationCallback's coverage probe array once, using double-checked locking, and
 * caches it.
 */
package com.google.android.gms.location;

public final class LocationCallback$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // INITIALIZED is volatile and written after CONST, so a thread that sees true also sees
        // the stored array.
        if (!INITIALIZED) {
            synchronized (LocationCallback$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = LocationCallback.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
