/*
 * Supplies RnsTransportRecoveryManager_Factory's coverage array, obtaining it once under a class
 * lock; every later get() reads the volatile flag and returns the same cached array without
 * locking.
 */
package network.columba.app.service.manager;

/**
 * Lazily fetches and caches the coverage probe array of RnsTransportRecoveryManager_Factory.
 */
public final class RnsTransportRecoveryManager_FactoryProbes {
   private static boolean[] CONST;
   private static volatile boolean INITIALIZED;

   public static boolean[] get() {
      if (!INITIALIZED) {
         synchronized(RnsTransportRecoveryManager_FactoryProbes.class) {
            if (!INITIALIZED) {
               CONST = RnsTransportRecoveryManager_Factory.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
