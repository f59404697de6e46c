/*
 * Constructor flags this class as used by setting slot 0 of the holder-supplied probe array.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_rns_host_di_PersistenceModule {
   public _network_columba_app_rns_host_di_PersistenceModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_rns_host_di_PersistenceModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Stateless lookup that ignores its arguments; caching lives in the Condy0 holder.
      return Offline.getProbes(-8995388652050026113L, "hilt_aggregated_deps/_network_columba_app_rns_host_di_PersistenceModule", 1);
   }
}
