/*
 * Lazily fetches and caches the coverage flag array for IRnsLxmfCallback.Stub.Proxy.
 * Double-checked locking on a volatile flag ensures racing threads fetch it only once.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLxmfCallbackStubProxyProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLxmfCallbackStubProxyProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLxmfCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
