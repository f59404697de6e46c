/*
 * Caches the probe array that AttachmentStorageManager_Factory casts to boolean[] and marks, so
 * the coverage runtime is queried only on the first get.
 */
package network.columba.app.data.storage;

// Loads the coverage probe array of AttachmentStorageManager_Factory once.
public final class AttachmentStorageManager_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // Double-checked locking: the volatile flag lets later calls skip the lock, and the inner
    // check stops two racing threads from both fetching the array.
    if (!AttachmentStorageManager_FactoryProbes.$jacocoInit) {
      synchronized(AttachmentStorageManager_FactoryProbes.class) {
        if(!AttachmentStorageManager_FactoryProbes.$jacocoInit) {
          $jacocoData = (Object)AttachmentStorageManager_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // Set after $jacocoData is stored, so this volatile write publishes the array to any
          // thread that reads the flag as true.
          AttachmentStorageManager_FactoryProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
