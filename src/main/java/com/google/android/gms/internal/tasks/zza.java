/*
 * Handler subclass with a default constructor and a looper-taking constructor; both store the main
 * looper in zza, whatever looper the handler itself uses.
 */
package com.google.android.gms.internal.tasks;

import android.os.Handler;
import android.os.Looper;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zza extends Handler {
    private static transient boolean[] $jacocoData;
    private final Looper zza;

    public zza() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        this.zza = Looper.getMainLooper();
        $jacocoInit[1] = true;
    }

    public zza(Looper looper) {
        super(looper);
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[2] = true;
        // Messages for this handler go to the given looper, while zza still holds the main looper.
        this.zza = Looper.getMainLooper();
        $jacocoInit[3] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(1016775464384550473L, "com/google/android/gms/internal/tasks/zza", 4);
            $jacocoData = probes;
        }
        return probes;
    }
}
