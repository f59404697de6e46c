/*
 * Builds thread pools for the zaq interface, with zat holding the shared instance. Each request
 * becomes a fixed-size ThreadPoolExecutor with an unbounded queue, wrapped so that callers cannot
 * reconfigure it. Two convenience methods pick the size and the thread factory, then delegate to
 * zac.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

final class zas implements zaq {
    private static transient boolean[] $jacocoData;

    private zas() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int hint) {
        boolean[] $jacocoInit = $jacocoInit();
        ExecutorService executorService = zac(1, threadFactory, 1);
        $jacocoInit[2] = true;
        return executorService;
    }

    @Override
    public final ExecutorService zab(int sizeHint, int typeHint) {
        boolean[] $jacocoInit = $jacocoInit();
        ExecutorService executorService = zac(4, Executors.defaultThreadFactory(), 2);
        $jacocoInit[3] = true;
        return executorService;
    }

    @Override
    public final ExecutorService zac(int poolSize, ThreadFactory threadFactory, int typeHint) {
        boolean[] $jacocoInit = $jacocoInit();
        // Core and maximum size are both poolSize; with an unbounded queue the pool never grows
        // past core, so extra tasks wait in line.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        $jacocoInit[4] = true;
        // Lets even core threads exit after 60 idle seconds, so an unused pool keeps no threads
        // alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        $jacocoInit[5] = true;
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
        $jacocoInit[6] = true;
        return unconfigurableExecutorService;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-7920388942422431622L, "com/google/android/gms/internal/base/zas", 7);
            $jacocoData = probes;
        }
        return probes;
    }

    zas(zar executorMarker) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[1] = true;
    }
}
