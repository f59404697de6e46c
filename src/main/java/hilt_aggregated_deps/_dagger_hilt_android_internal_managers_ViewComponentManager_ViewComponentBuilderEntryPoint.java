/*
 * Marks in a one-slot JaCoCo probe array that this otherwise empty class was instantiated.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint {
   private static transient boolean[] $jacocoData;

   public _dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
   }

   private static boolean[] $jacocoInit() {
      boolean[] probes = $jacocoData;
      // On first use, fetches the array from Offline by identifier, class name and probe count 1,
      // then caches it in the static field.
      if (probes == null) {
         probes = Offline.getProbes(3864581705890759449L, "hilt_aggregated_deps/_dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint", 1);
         $jacocoData = probes;
      }

      return probes;
   }
}
