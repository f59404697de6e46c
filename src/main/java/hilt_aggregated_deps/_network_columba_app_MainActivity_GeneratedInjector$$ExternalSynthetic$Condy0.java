/*
 * Supplies the MainActivity injector's probe array, created on the first get() and shared by every
 * later call.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_MainActivity_GeneratedInjector$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         // The class lock plus the second flag check keep concurrent first calls from loading the
         // array twice.
         synchronized(_network_columba_app_MainActivity_GeneratedInjector$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_MainActivity_GeneratedInjector.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
