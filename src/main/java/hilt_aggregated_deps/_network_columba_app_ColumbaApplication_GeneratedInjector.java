/*
 * Marks its single coverage probe on construction, getting the array through the Condy0 holder,
 * which calls back into $jacocoInit here.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_ColumbaApplication_GeneratedInjector {
   public _network_columba_app_ColumbaApplication_GeneratedInjector() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_ColumbaApplication_GeneratedInjector$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   /**
    * Ignores its three arguments; caching is left to the holder, which calls this only on first
    * use.
    */
   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      return Offline.getProbes(2963675095761519340L, "hilt_aggregated_deps/_network_columba_app_ColumbaApplication_GeneratedInjector", 1);
   }
}
