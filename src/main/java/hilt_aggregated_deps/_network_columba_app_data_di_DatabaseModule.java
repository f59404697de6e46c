/*
 * Coverage marker whose constructor sets the one probe in an array served by the Condy0 holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_data_di_DatabaseModule {
   public _network_columba_app_data_di_DatabaseModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_data_di_DatabaseModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Performs the lookup on each call; the holder keeps the result.
      return Offline.getProbes(-299916215760030158L, "hilt_aggregated_deps/_network_columba_app_data_di_DatabaseModule", 1);
   }
}
