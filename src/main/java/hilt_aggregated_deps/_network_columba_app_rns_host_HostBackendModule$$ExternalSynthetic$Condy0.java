/*
 * Caches the HostBackendModule marker's probe array, fetched once through that class's $jacocoInit
 * under a lock.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_rns_host_HostBackendModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         // Locking on the holder class serializes the first load across threads; without it,
         // racing threads could each call $jacocoInit.
         synchronized(_network_columba_app_rns_host_HostBackendModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_rns_host_HostBackendModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
