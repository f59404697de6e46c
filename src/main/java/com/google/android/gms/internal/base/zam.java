/*
 * LRU cache with a fixed capacity that records one coverage probe when it is constructed.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zam extends LruCache {
    private static transient boolean[] $jacocoData;

    public zam() {
        // With LruCache's default sizeOf, each entry counts as 1, so the eleventh insert evicts
        // the least recently used entry.
        super(10);
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(5575866000700011458L, "com/google/android/gms/internal/base/zam", 1);
            $jacocoData = probes;
        }
        return probes;
    }
}
