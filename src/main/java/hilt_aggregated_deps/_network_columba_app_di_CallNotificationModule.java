/*
 * Constructing this class records one coverage hit by setting slot 0 of the array from its Condy0
 * holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_di_CallNotificationModule {
   public _network_columba_app_di_CallNotificationModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_di_CallNotificationModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   /**
    * Requests a one-probe array for this class's name; arguments are not consulted.
    */
   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      return Offline.getProbes(6592012695892613476L, "hilt_aggregated_deps/_network_columba_app_di_CallNotificationModule", 1);
   }
}
