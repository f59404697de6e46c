/*
 * Runtime check for whether the device runs API level 33 or higher, with a coverage probe on each
 * branch.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

final class zan {
    private static transient boolean[] $jacocoData;

    static boolean zaa() {
        boolean[] $jacocoInit = $jacocoInit();
        // For example, SDK 33 or 34 returns true and SDK 32 returns false; zao uses this to decide
        // whether to pass a receiver flag.
        if (Build.VERSION.SDK_INT >= 33) {
            $jacocoInit[0] = true;
            return true;
        }
        $jacocoInit[1] = true;
        return false;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-4064120063751794208L, "com/google/android/gms/internal/base/zan", 2);
            $jacocoData = probes;
        }
        return probes;
    }
}
