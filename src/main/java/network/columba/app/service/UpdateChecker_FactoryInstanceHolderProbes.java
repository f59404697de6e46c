/*
 * Hands out the coverage array of UpdateChecker_Factory.InstanceHolder, fetching it once with
 * double-checked locking; because INITIALIZED is volatile and written after CONST, a thread that
 * reads it as true also sees the stored array.
 */
package network.columba.app.service;

/**
 * Lazily fetches and caches the coverage probe array of UpdateChecker_Factory.InstanceHolder.
 */
public final class UpdateChecker_FactoryInstanceHolderProbes {
   private static boolean[] CONST;
   private static volatile boolean INITIALIZED;

   public static boolean[] get() {
      if (!INITIALIZED) {
         synchronized(UpdateChecker_FactoryInstanceHolderProbes.class) {
            if (!INITIALIZED) {
               CONST = UpdateChecker_Factory.InstanceHolder.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
