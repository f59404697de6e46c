/*
 * Flags construction of this class in a one-element probe array that $jacocoInit loads from
 * JaCoCo's Offline runtime only when the cache is empty.
 */
package dagger.hilt.processor.internal.definecomponent.codegen;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _dagger_hilt_android_components_ViewModelComponent {
    /**
     * Static cache; null means the array has not been fetched.
     */
    private static transient boolean[] $jacocoData;

    public _dagger_hilt_android_components_ViewModelComponent() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // One probe, matching the constructor's write to index 0.
            probes = Offline.getProbes(5461996773500355195L, "dagger/hilt/processor/internal/definecomponent/codegen/_dagger_hilt_android_components_ViewModelComponent", 1);
            $jacocoData = probes;
        }
        return probes;
    }
}
