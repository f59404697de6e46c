/*
 * Static holder for the process-wide zaq executor factory, which is set to a zas instance at class
 * load and read through zaa().
 */
package com.google.android.gms.internal.base;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zat {
    private static transient boolean[] $jacocoData;
    private static final zaq zaa;
    /**
     * Volatile so that any thread calling zaa() sees the latest assignment; it starts equal to
     * zaa.
     */
    private static volatile zaq zab;

    static {
        boolean[] $jacocoInit = $jacocoInit();
        zaa = new zas(null);
        zab = zaa;
        $jacocoInit[1] = true;
    }

    public static zaq zaa() {
        boolean[] $jacocoInit = $jacocoInit();
        zaq current = zab;
        $jacocoInit[0] = true;
        return current;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-3545906773663093283L, "com/google/android/gms/internal/base/zat", 2);
            $jacocoData = probes;
        }
        return probes;
    }
}
