/*
 * On construction, writes true into the only slot of the probe array supplied by the Condy0
 * holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_di_UpdateBindingsModule {
   public _network_columba_app_di_UpdateBindingsModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_di_UpdateBindingsModule$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   /**
    * Called through the holder's get() with unused arguments.
    */
   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      return Offline.getProbes(-6684979579876252951L, "hilt_aggregated_deps/_network_columba_app_di_UpdateBindingsModule", 1);
   }
}
