/*
 * Sets one coverage probe when an instance is built, loading the array from JaCoCo's Offline
 * runtime once and keeping it in a static field.
 */
package dagger.hilt.processor.internal.definecomponent.codegen;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _dagger_hilt_android_internal_builders_ViewComponentBuilder {
    /**
     * Cached array; null means no constructor has run yet.
     */
    private static transient boolean[] $jacocoData;

    public _dagger_hilt_android_internal_builders_ViewComponentBuilder() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // A count of 1 makes index 0 the sole slot.
            probes = Offline.getProbes(4680193686958049119L, "dagger/hilt/processor/internal/definecomponent/codegen/_dagger_hilt_android_internal_builders_ViewComponentBuilder", 1);
            $jacocoData = probes;
        }
        return probes;
    }
}
