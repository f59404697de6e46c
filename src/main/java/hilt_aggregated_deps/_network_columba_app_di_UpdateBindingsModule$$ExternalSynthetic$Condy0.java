/*
 * Gives the UpdateBindingsModule marker one shared probe array, loaded under the class lock on
 * first use.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_di_UpdateBindingsModule$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   /**
    * Stays false until the array is assigned; it is never reset.
    */
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_di_UpdateBindingsModule$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_di_UpdateBindingsModule.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
