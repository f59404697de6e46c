/*
 * Records construction by setting the one probe in the array obtained from its Condy0 holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_rns_host_HostBackendModule {
   public _network_columba_app_rns_host_HostBackendModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_rns_host_HostBackendModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // The argument list is unused; only the fixed lookup key matters.
      return Offline.getProbes(-681196168412928730L, "hilt_aggregated_deps/_network_columba_app_rns_host_HostBackendModule", 1);
   }
}
