/*
 * Lazily builds the Proxy's probe array once and returns it on every call, so all Proxy instances
 * share one array.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNullableStringEventCallbackStubProxyProbes {
   private static Object CONST;
   private static volatile boolean INITIALIZED;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized (IRnsNullableStringEventCallbackStubProxyProbes.class) {
            // Rechecked under the lock because another thread may have initialized it while this
            // one waited.
            if (!INITIALIZED) {
               CONST = (Object) IRnsNullableStringEventCallback.Stub.Proxy.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
