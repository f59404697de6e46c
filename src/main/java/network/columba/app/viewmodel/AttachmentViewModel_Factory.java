/*
 * Builds AttachmentViewModel instances for Dagger from a Provider of AttachmentStorageService.
 * create wraps the provider in a new factory. Each get goes through getModel, which asks the
 * provider for a service and passes it to newInstance, so every call yields a new view model.
 * Whether the service is shared depends on the provider. newInstance can also be called directly
 * with a service that is already built.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.service.AttachmentStorageService;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AttachmentViewModel_Factory implements Factory<AttachmentViewModel> {
  private final Provider<AttachmentStorageService> storageServiceProvider;

  private AttachmentViewModel_Factory(Provider<AttachmentStorageService> storageServiceProvider) {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_Factory_ProbeCache.get();
    this.storageServiceProvider = storageServiceProvider;
    $jacocoData[0] = true;
  }

  @Override
  public AttachmentViewModel get() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_Factory_ProbeCache.get();
    AttachmentViewModel model = getModel();
    $jacocoData[4] = true;
    return model;
  }

  public AttachmentViewModel getModel() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_Factory_ProbeCache.get();
    // The provider is queried on every call, not once when the factory is constructed.
    AttachmentViewModel model = newInstance(storageServiceProvider.get());
    $jacocoData[1] = true;
    return model;
  }

  public static AttachmentViewModel_Factory create(
      Provider<AttachmentStorageService> storageServiceProvider) {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_Factory_ProbeCache.get();
    AttachmentViewModel_Factory factory = new AttachmentViewModel_Factory(storageServiceProvider);
    $jacocoData[2] = true;
    return factory;
  }

  public static AttachmentViewModel newInstance(AttachmentStorageService storageService) {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_Factory_ProbeCache.get();
    AttachmentViewModel model = new AttachmentViewModel(storageService);
    $jacocoData[3] = true;
    return model;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five probe slots: 0 constructor, 1 getModel, 2 create, 3 newInstance, 4 get.
    return Offline.getProbes(-5285442969340667628L, "network/columba/app/viewmodel/AttachmentViewModel_Factory", 5);
  }
}
