/*
 * Marks a single probe on construction; the array comes from the holder class, which calls
 * $jacocoInit once and keeps the result.
 */
package dagger.hilt.internal.processedrootsentinel.codegen;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class _network_columba_app_ColumbaApplication {
    public _network_columba_app_ColumbaApplication() {
        boolean[] $jacocoInit = (boolean[]) _network_columba_app_ColumbaApplication$$ExternalSynthetic$Condy0.get();
        $jacocoInit[0] = true;
    }

    /**
     * Arguments are unused; the probe count of 1 makes index 0 the only valid slot.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(786519814459162751L, "dagger/hilt/internal/processedrootsentinel/codegen/_network_columba_app_ColumbaApplication", 1);
    }
}
