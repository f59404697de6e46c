/*
 * Caches UpdateChecker_Factory's coverage array: the first get() fetches it under the class lock,
 * and the second INITIALIZED check inside the lock stops two racing threads from both fetching it.
 */
package network.columba.app.service;

/**
 * Lazily fetches and caches the coverage probe array of UpdateChecker_Factory.
 */
public final class UpdateChecker_FactoryProbes {
   private static boolean[] CONST;
   private static volatile boolean INITIALIZED;

   public static boolean[] get() {
      if (!INITIALIZED) {
         synchronized(UpdateChecker_FactoryProbes.class) {
            if (!INITIALIZED) {
               CONST = UpdateChecker_Factory.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
