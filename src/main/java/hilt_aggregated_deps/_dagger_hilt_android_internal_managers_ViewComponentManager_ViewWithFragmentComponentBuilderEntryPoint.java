/*
 * Flags, in a one-slot JaCoCo probe array, that this otherwise memberless class has been
 * constructed at least once.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint {
   private static transient boolean[] $jacocoData;

   public _dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
   }

   private static boolean[] $jacocoInit() {
      boolean[] probes = $jacocoData;
      // Null only before the first call; the fetched array is stored so every later constructor
      // call writes into the same one.
      if (probes == null) {
         probes = Offline.getProbes(-5624967375112757245L, "hilt_aggregated_deps/_dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint", 1);
         $jacocoData = probes;
      }

      return probes;
   }
}
