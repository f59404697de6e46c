/*
 * Holds the lazily loaded probe array for the ColumbaApplication injector class and hands it out
 * to that class's constructor.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_ColumbaApplication_GeneratedInjector$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   /**
    * Volatile so a thread that sees true also sees the array written before it was set.
    */
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_ColumbaApplication_GeneratedInjector$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_ColumbaApplication_GeneratedInjector.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
