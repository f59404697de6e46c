/*
 * Supplies a default current-thread time reading for a Clock from SystemClock, and marks a
 * coverage probe each time it runs.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class Clock$_CC {
    private static transient /* synthetic */ boolean[] $jacocoData;

    public static long $default$currentThreadTimeMillis(Clock clock) {
        boolean[] $jacocoInit = $jacocoInit();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Flags the single probe as reached.
        $jacocoInit[0] = true;
        return currentThreadTimeMillis;
    }

    /**
     * Fetches the probe array from the coverage runtime on first use and caches it, so later calls
     * reuse it.
     */
    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] existing = $jacocoData;
        if (existing != null) {
            return existing;
        }
        boolean[] probes = Offline.getProbes(-7817992326046834250L, "com/google/android/gms/common/util/Clock$-CC", 1);
        $jacocoData = probes;
        return probes;
    }
}
