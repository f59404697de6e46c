/*
 * Registers a broadcast receiver in a way that depends on the platform level that zan reports. On
 * API 33 and up it calls the three-argument registerReceiver with an export flag; below that it
 * uses the two-argument form. Either way, the sticky intent or null that the platform returns is
 * handed straight back to the caller.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zao extends ContextCompat {
    private static transient boolean[] $jacocoData;

    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        boolean[] $jacocoInit = $jacocoInit();
        if (zan.zaa()) {
            int flags;
            // Inside the enclosing check zan.zaa() is true, so on API 33 and up this yields flags
            // 2.
            if (true != zan.zaa()) {
                flags = 0;
                $jacocoInit[0] = true;
            } else {
                // Context.RECEIVER_EXPORTED
                flags = 2;
                $jacocoInit[2] = true;
            }
            Intent intent = context.registerReceiver(receiver, filter, flags);
            $jacocoInit[1] = true;
            return intent;
        }
        $jacocoInit[3] = true;
        // Below API 33 no export flag is passed, so the platform's default behaviour applies.
        Intent intent = context.registerReceiver(receiver, filter);
        $jacocoInit[4] = true;
        return intent;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-1585662727629988537L, "com/google/android/gms/internal/base/zao", 5);
            $jacocoData = probes;
        }
        return probes;
    }
}
