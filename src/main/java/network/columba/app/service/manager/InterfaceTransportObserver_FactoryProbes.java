/*
 * Returns InterfaceTransportObserver_Factory's coverage array, looked up through its $jacocoInit
 * on the first call only; later calls skip the lock because the volatile INITIALIZED flag is
 * already true.
 */
package network.columba.app.service.manager;

/**
 * Lazily fetches and caches the coverage probe array of InterfaceTransportObserver_Factory.
 */
public final class InterfaceTransportObserver_FactoryProbes {
   private static boolean[] CONST;
   private static volatile boolean INITIALIZED;

   public static boolean[] get() {
      if (!INITIALIZED) {
         synchronized(InterfaceTransportObserver_FactoryProbes.class) {
            if (!INITIALIZED) {
               CONST = InterfaceTransportObserver_Factory.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
