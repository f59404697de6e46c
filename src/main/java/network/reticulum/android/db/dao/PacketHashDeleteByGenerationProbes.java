/*
 * Lazily fetches the coverage probe array for PacketHashDeleteByGenerationStatement once and
 * shares it with every caller across threads.
 */
package network.reticulum.android.db.dao;

public final class PacketHashDeleteByGenerationProbes {
   private static Object value;

   private static volatile boolean initialized;

   public static Object get() {
      if (PacketHashDeleteByGenerationProbes.initialized)
         return PacketHashDeleteByGenerationProbes.value;
      // Only one thread fetches the array; the others re-check the flag under the lock and reuse
      // the cached value instead of fetching it again.
      synchronized (PacketHashDeleteByGenerationProbes.class) {
         if (!PacketHashDeleteByGenerationProbes.initialized) {
            PacketHashDeleteByGenerationProbes.value = PacketHashDeleteByGenerationStatement.$jacocoInit(null, "$jacocoData", Object.class);
            PacketHashDeleteByGenerationProbes.initialized = true;
         }
         return PacketHashDeleteByGenerationProbes.value;
      }
   }
}
