/*
 * Coverage marker: each construction sets probe 0 of the array served by the Condy0 holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_di_UpdateConfigModule {
   public _network_columba_app_di_UpdateConfigModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_di_UpdateConfigModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Queries Offline for a one-probe array by identifier and class name.
      return Offline.getProbes(3369392720906650865L, "hilt_aggregated_deps/_network_columba_app_di_UpdateConfigModule", 1);
   }
}
