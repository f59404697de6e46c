/*
 * Caches the CallNotificationModule marker's probe array so Offline is consulted once, however
 * many instances are built.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_di_CallNotificationModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      // Fast path: once the flag is true, get() returns the cached array without taking the lock.
      if (!$jacocoInit) {
         synchronized(_network_columba_app_di_CallNotificationModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_di_CallNotificationModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
