/*
 * Lazily supplies the ReticulumService injector's probe array: the first caller loads it under the
 * class lock, later callers read the cached field.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_rns_host_ReticulumService_GeneratedInjector$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_rns_host_ReticulumService_GeneratedInjector$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               // The callee ignores the null, field name and type passed here.
               $jacocoData = _network_columba_app_rns_host_ReticulumService_GeneratedInjector.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
