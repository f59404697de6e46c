/*
 * Lazily creates the Proxy's probe array once and returns that same object afterwards, so every
 * Proxy instance marks entries in one shared array.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNullableIntEventCallbackStubProxyProbes {
   private static Object CONST;
   private static volatile boolean INITIALIZED;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized (IRnsNullableIntEventCallbackStubProxyProbes.class) {
            // Checked again under the lock, because another thread may have finished
            // initialization while this one waited.
            if (!INITIALIZED) {
               CONST = (Object) IRnsNullableIntEventCallback.Stub.Proxy.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
