/*
 * Holder that loads the PersistenceModule marker's probe array once and shares it with every
 * constructor call.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_rns_host_di_PersistenceModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      // Unsynchronized read of the volatile flag avoids locking once loading is done.
      if (!$jacocoInit) {
         synchronized(_network_columba_app_rns_host_di_PersistenceModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_rns_host_di_PersistenceModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
