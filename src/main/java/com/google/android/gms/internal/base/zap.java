/*
 * Holds a PendingIntent flag that is chosen once at class load: the mutable flag on API 31 and up,
 * otherwise 0.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zap {
    private static transient boolean[] $jacocoData;
    public static final int zaa;

    static {
        int i;
        boolean[] $jacocoInit = $jacocoInit();
        // The fallback of 0 lets callers OR zaa into their flags without a check; for example, on
        // API 30, flags | zaa leaves the flags unchanged.
        if (Build.VERSION.SDK_INT >= 31) {
            $jacocoInit[0] = true;
            // PendingIntent.FLAG_MUTABLE
            i = 33554432;
        } else {
            $jacocoInit[2] = true;
            i = 0;
        }
        zaa = i;
        $jacocoInit[1] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(8588456191074911023L, "com/google/android/gms/internal/base/zap", 3);
            $jacocoData = probes;
        }
        return probes;
    }
}
