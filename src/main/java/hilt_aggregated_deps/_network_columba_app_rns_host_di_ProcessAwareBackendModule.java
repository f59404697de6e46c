/*
 * Coverage marker that sets its single probe whenever it is instantiated, via the array cached by
 * its Condy0 holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_rns_host_di_ProcessAwareBackendModule {
   public _network_columba_app_rns_host_di_ProcessAwareBackendModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_rns_host_di_ProcessAwareBackendModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // One-probe lookup by fixed identifier and class name; parameters unused.
      return Offline.getProbes(-824043682699638872L, "hilt_aggregated_deps/_network_columba_app_rns_host_di_ProcessAwareBackendModule", 1);
   }
}
