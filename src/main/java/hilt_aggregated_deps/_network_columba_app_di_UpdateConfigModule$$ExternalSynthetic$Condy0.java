/*
 * Double-checked lazy holder for the UpdateConfigModule marker's probe array, returned as Object
 * and cast by the caller.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_di_UpdateConfigModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_di_UpdateConfigModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_di_UpdateConfigModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      // Returns the same array on every call after the first.
      return $jacocoData;
   }
}
