/*
 * Empty class with no members beyond its coverage probe hook; zas takes its type only as a
 * constructor parameter, and zat passes null for it.
 */
package com.google.android.gms.internal.base;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zar {
    private static transient boolean[] $jacocoData;

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-8011789721004033775L, "com/google/android/gms/internal/base/zar", 0);
            $jacocoData = probes;
        }
        return probes;
    }
}
