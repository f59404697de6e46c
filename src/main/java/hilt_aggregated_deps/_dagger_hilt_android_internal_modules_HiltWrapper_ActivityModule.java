/*
 * Same coverage marker pattern: construction sets the single probe of an array that $jacocoInit
 * fetches once and caches.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule {
   private static transient boolean[] $jacocoData;

   public _dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
   }

   private static boolean[] $jacocoInit() {
      // Reads the static cache first; Offline.getProbes runs only while the field is still null.
      boolean[] probes = $jacocoData;
      if (probes == null) {
         probes = Offline.getProbes(-1416710217127142938L, "hilt_aggregated_deps/_dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule", 1);
         $jacocoData = probes;
      }

      return probes;
   }
}
