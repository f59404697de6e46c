/*
 * Lazily loads and caches the DatabaseModule marker's probe array behind a volatile flag with
 * double-checked locking.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_data_di_DatabaseModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_data_di_DatabaseModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               // The null target and field name are passed but unused by the callee, which only
               // queries Offline.
               $jacocoData = _network_columba_app_data_di_DatabaseModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
