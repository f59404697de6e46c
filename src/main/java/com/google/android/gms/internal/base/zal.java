/*
 * ImageView subclass whose draw and measure overrides each first record a coverage probe in a
 * static boolean array that is loaded lazily.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.widget.ImageView;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class zal extends ImageView {
    private static transient boolean[] $jacocoData;

    protected zal() {
        super(null);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        $jacocoInit()[0] = true;
        throw null;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        $jacocoInit()[1] = true;
        throw null;
    }

    /**
     * Fetches this class's two-slot probe array from the coverage agent on first use and caches
     * it; slot 0 belongs to onDraw and slot 1 to onMeasure.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(739185449292814035L, "com/google/android/gms/internal/base/zal", 2);
            $jacocoData = probes;
        }
        return probes;
    }
}
