/*
 * Builds AttachmentStorageManager objects for Dagger from an injected Context provider, while
 * recording JaCoCo coverage. create wraps the provider in a factory. Each get or getManager call
 * pulls a Context from the provider and passes it to newInstance, which constructs a fresh
 * manager, so no manager is shared between calls. Every method first fetches the shared probe
 * array through AttachmentStorageManager_FactoryProbes and marks its own slot only after its work
 * returns.
 */
package network.columba.app.data.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AttachmentStorageManager_Factory implements Factory {
  /**
   * The Context is resolved on each getManager call, not when the factory is built, so the
   * provider decides whether callers see the same Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create.
   */
  private AttachmentStorageManager_Factory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) AttachmentStorageManager_FactoryProbes.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  // Untyped entry point of the raw Factory interface.
  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) AttachmentStorageManager_FactoryProbes.get();
    AttachmentStorageManager result = getManager();
    // Probe 4 is set only after getManager returns; if the provider or the constructor throws, the
    // slot stays false.
    $jacocoInit[4] = true;
    return result;
  }

  public AttachmentStorageManager getManager() {
    boolean[] $jacocoInit = (boolean[]) AttachmentStorageManager_FactoryProbes.get();
    AttachmentStorageManager result = newInstance(contextProvider.get());
    $jacocoInit[1] = true;
    return result;
  }

  public static AttachmentStorageManager_Factory create(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) AttachmentStorageManager_FactoryProbes.get();
    AttachmentStorageManager_Factory attachmentStorageManager_Factory = new AttachmentStorageManager_Factory(contextProvider);
    $jacocoInit[2] = true;
    return attachmentStorageManager_Factory;
  }

  public static AttachmentStorageManager newInstance(Context context) {
    boolean[] $jacocoInit = (boolean[]) AttachmentStorageManager_FactoryProbes.get();
    AttachmentStorageManager attachmentStorageManager = new AttachmentStorageManager(context);
    $jacocoInit[3] = true;
    return attachmentStorageManager;
  }

  public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
      // Asks the coverage runtime for this class's probe array, sized 5 for slots 0 to 4: the
      // constructor, getManager, create, newInstance and get.
      return Offline.getProbes(3489278778215675221L, "network/columba/app/data/storage/AttachmentStorageManager_Factory", 5);
  }
}
