/*
 * Creates NewCallViewModel instances for Dagger from an AnnounceRepository and an RnsCore.
 * create() stores the two providers in a new factory. Each get() pulls a value from each provider
 * and passes both to newInstance, which calls the constructor. Whether the dependencies are shared
 * between view models therefore depends on the providers, not on this class. Probe slots 0 to 3
 * record the constructor, get, create and newInstance.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.rns.api.RnsCore;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallViewModel_Factory implements Factory<NewCallViewModel> {
  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private NewCallViewModel_Factory(Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider) {
    boolean[] probes = (boolean[]) NewCallViewModel_FactoryProbes.get();
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    probes[0] = true;
  }

  @Override
  public NewCallViewModel get() {
    boolean[] probes = (boolean[]) NewCallViewModel_FactoryProbes.get();
    // Queries both providers on every call, announce repository first, and caches nothing, so each
    // call returns a new view model.
    NewCallViewModel model = newInstance(announceRepositoryProvider.get(), rnsCoreProvider.get());
    probes[1] = true;
    return model;
  }

  public static NewCallViewModel_Factory create(
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider) {
    boolean[] probes = (boolean[]) NewCallViewModel_FactoryProbes.get();
    // Unlike the key-set factory, this factory has no singleton: each create() call allocates a
    // new one bound to the given providers.
    NewCallViewModel_Factory factory = new NewCallViewModel_Factory(announceRepositoryProvider, rnsCoreProvider);
    probes[2] = true;
    return factory;
  }

  /**
   * Static so that callers with the dependencies already in hand can build the view model without
   * going through providers.
   */
  public static NewCallViewModel newInstance(AnnounceRepository announceRepository,
      RnsCore rnsCore) {
    boolean[] probes = (boolean[]) NewCallViewModel_FactoryProbes.get();
    NewCallViewModel model = new NewCallViewModel(announceRepository, rnsCore);
    probes[3] = true;
    return model;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-4516087464210175592L, "network/columba/app/viewmodel/NewCallViewModel_Factory", 5);
  }
}
