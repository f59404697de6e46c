/*
 * Declares the client feature "moduleinstall" at version 7, along with a one-element array that
 * holds it.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zav {
    private static transient boolean[] $jacocoData;
    public static final Feature zaa;
    public static final Feature[] zab;

    static {
        boolean[] $jacocoInit = $jacocoInit();
        zaa = new Feature("moduleinstall", 7);
        // zab holds the very Feature instance stored in zaa, so both describe the same name and
        // version.
        zab = new Feature[]{zaa};
        $jacocoInit[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-4813809513552104584L, "com/google/android/gms/internal/base/zav", 1);
            $jacocoData = probes;
        }
        return probes;
    }
}
