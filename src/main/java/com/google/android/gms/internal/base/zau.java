/*
 * Handler subclass that offers three common Handler constructors. Each one also stores the main
 * looper in zaa, whatever looper the handler itself runs on.
 */
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class zau extends Handler {
    private static transient boolean[] $jacocoData;
    private final Looper zaa;

    /**
     * The no-argument form uses Handler's default constructor, which binds to the calling thread's
     * looper and fails on a thread that has none.
     */
    public zau() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        this.zaa = Looper.getMainLooper();
        $jacocoInit[1] = true;
    }

    public zau(Looper looper) {
        super(looper);
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[2] = true;
        // zaa holds the main looper, not the looper argument, even when the handler is built on a
        // background looper.
        this.zaa = Looper.getMainLooper();
        $jacocoInit[3] = true;
    }

    public zau(Looper looper, Callback callback) {
        super(looper, callback);
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[4] = true;
        this.zaa = Looper.getMainLooper();
        $jacocoInit[5] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-7732987049173508849L, "com/google/android/gms/internal/base/zau", 6);
            $jacocoData = probes;
        }
        return probes;
    }
}
