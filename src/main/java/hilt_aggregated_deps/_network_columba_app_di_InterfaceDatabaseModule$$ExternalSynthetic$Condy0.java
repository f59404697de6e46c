/*
 * Lazily obtains a probe array from InterfaceDatabaseModule's $jacocoInit and caches it for any
 * later get() call.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_di_InterfaceDatabaseModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_di_InterfaceDatabaseModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_di_InterfaceDatabaseModule.$jacocoInit(null, "$jacocoData", Object.class);
               // Set only after the array is stored, so readers that see true never get a null
               // field.
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
