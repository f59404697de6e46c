/*
 * Base class for location updates whose two callbacks only mark a coverage probe, so subclasses
 * override just the callbacks they need; the probe array comes from the Condy0 helper's cache.
 */
package com.google.android.gms.location;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public abstract class LocationCallback {
    public LocationCallback() {
        boolean[] $jacocoInit = (boolean[]) LocationCallback$$ExternalSynthetic$Condy0.get();
        $jacocoInit[0] = true;
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
        ((boolean[]) LocationCallback$$ExternalSynthetic$Condy0.get())[2] = true;
    }

    public void onLocationResult(LocationResult locationResult) {
        ((boolean[]) LocationCallback$$ExternalSynthetic$Condy0.get())[1] = true;
    }

    /**
     * Ignores its arguments and returns the three-slot probe array: slot 0 for construction, 1 for
     * results and 2 for availability.
     */
    public static boolean[] $jacocoInit(Object obj, String str, Class<?> cls) {
        return Offline.getProbes(1349130771029390551L, "com/google/android/gms/location/LocationCallback", 3);
    }
}
