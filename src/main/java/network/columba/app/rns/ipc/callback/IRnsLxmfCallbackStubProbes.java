/*
 * Lazily fetches and caches the coverage flag array for IRnsLxmfCallback.Stub. The second check
 * under the class lock ensures concurrent first calls fetch it once.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLxmfCallbackStubProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLxmfCallbackStubProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLxmfCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
