/*
 * Lazily fetches the coverage probe array for PacketHashDao_Impl from JaCoCo's Offline runtime and
 * caches it, so every method of that class sets flags in one shared array.
 */
package network.reticulum.android.db.dao;

public final class PacketHashDaoImplProbes {
   private static Object value;

   private static volatile boolean initialized;

   public static Object get() {
      if (PacketHashDaoImplProbes.initialized)
         return PacketHashDaoImplProbes.value;
      synchronized (PacketHashDaoImplProbes.class) {
         if (!PacketHashDaoImplProbes.initialized) {
            PacketHashDaoImplProbes.value = PacketHashDao_Impl.$jacocoInit(null, "$jacocoData", Object.class);
            PacketHashDaoImplProbes.initialized = true;
         }
         return PacketHashDaoImplProbes.value;
      }
   }
}
