/*
 * Keeps the ProcessAwareBackendModule marker's probe array, loaded on the first get() under
 * double-checked locking and reused thereafter.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_rns_host_di_ProcessAwareBackendModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_rns_host_di_ProcessAwareBackendModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               // Only runs when the flag is still false inside the lock, so $jacocoInit is invoked
               // at most once here.
               $jacocoData = _network_columba_app_rns_host_di_ProcessAwareBackendModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
