/*
 * Tracks with JaCoCo whether this empty class is ever constructed, setting slot 0 of a lazily
 * fetched one-element probe array.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _dagger_hilt_android_internal_modules_ApplicationContextModule {
   private static transient boolean[] $jacocoData;

   public _dagger_hilt_android_internal_modules_ApplicationContextModule() {
      boolean[] $jacocoInit = $jacocoInit();
      // Index 0 is the only valid slot, since the array is requested with a probe count of 1.
      $jacocoInit[0] = true;
   }

   private static boolean[] $jacocoInit() {
      boolean[] probes = $jacocoData;
      if (probes == null) {
         probes = Offline.getProbes(-5969231906541589357L, "hilt_aggregated_deps/_dagger_hilt_android_internal_modules_ApplicationContextModule", 1);
         $jacocoData = probes;
      }

      return probes;
   }
}
