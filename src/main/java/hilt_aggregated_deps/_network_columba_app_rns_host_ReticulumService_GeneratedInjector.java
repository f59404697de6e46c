/*
 * Marks one coverage probe per construction, using the array the Condy0 holder fetched from
 * $jacocoInit below.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_rns_host_ReticulumService_GeneratedInjector {
   public _network_columba_app_rns_host_ReticulumService_GeneratedInjector() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_rns_host_ReticulumService_GeneratedInjector$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Asks Offline for this class's probes with a count of 1, so only index 0 is valid.
      return Offline.getProbes(6091304754275196859L, "hilt_aggregated_deps/_network_columba_app_rns_host_ReticulumService_GeneratedInjector", 1);
   }
}
