/*
 * Builds PropagationNodesViewModel instances for Dagger. create wraps five providers in a factory.
 * get and getInstance pull one value from each provider and pass them to newInstance, which calls
 * the view model constructor. Every call reads every provider again, so whether dependencies are
 * shared depends on the providers given to create. Each method first fetches the shared probe
 * array from PropagationNodesViewModel_FactoryProbeCache, then marks its own slot, 0 through 4.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.data.repository.PreferredPropagationNodeRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.service.PropagationNodeManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PropagationNodesViewModel_Factory implements Factory {
  private final Provider<PreferredPropagationNodeRepository> preferredRepositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  /**
   * Factory is implemented without a type argument, so get returns Object. Slot 4 is marked only
   * after getInstance returns normally.
   */
  @Override
    public Object get() {
        boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_FactoryProbeCache.get();
        PropagationNodesViewModel _result = getInstance();
        $jacocoData[4] = true;
        return _result;
    }

  /**
   * Private, so instances come only through create. Slot 0 is marked before any field is assigned.
   */
  private PropagationNodesViewModel_Factory(
      Provider<PreferredPropagationNodeRepository> preferredRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<IdentityRepository> identityRepositoryProvider) {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_FactoryProbeCache.get();

    $jacocoData[0] = true;
    this.preferredRepositoryProvider = preferredRepositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  public PropagationNodesViewModel getInstance() {
    boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_FactoryProbeCache.get();
    // The providers are read in parameter order: preferred, announce, settings, manager, identity.
    // If any get call throws, no view model is built and slot 1 stays unset.
    PropagationNodesViewModel _result = newInstance(preferredRepositoryProvider.get(), announceRepositoryProvider.get(), settingsRepositoryProvider.get(), propagationNodeManagerProvider.get(), identityRepositoryProvider.get());
    $jacocoData[1] = true;
    return _result;
  }

  public static PropagationNodesViewModel_Factory create(
      Provider<PreferredPropagationNodeRepository> preferredRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<IdentityRepository> identityRepositoryProvider) {
    boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_FactoryProbeCache.get();
    PropagationNodesViewModel_Factory _result = new PropagationNodesViewModel_Factory(preferredRepositoryProvider, announceRepositoryProvider, settingsRepositoryProvider, propagationNodeManagerProvider, identityRepositoryProvider);
    $jacocoData[2] = true;
    return _result;
  }

  /**
   * A static path that needs no providers. Slot 3 is set only if the view model constructor
   * returns normally.
   */
  public static PropagationNodesViewModel newInstance(
      PreferredPropagationNodeRepository preferredRepository,
      AnnounceRepository announceRepository, SettingsRepository settingsRepository,
      PropagationNodeManager propagationNodeManager, IdentityRepository identityRepository) {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_FactoryProbeCache.get();

    PropagationNodesViewModel _result = new PropagationNodesViewModel(preferredRepository, announceRepository, settingsRepository, propagationNodeManager, identityRepository);
    $jacocoData[3] = true;
    return _result;
  }

  /**
   * Returns the array Offline holds for this class, sized 5 for slots 0 to 4. The owner and dummy
   * arguments are not used.
   */
  public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
    return Offline.getProbes(377073506135831499L, "network/columba/app/viewmodel/PropagationNodesViewModel_Factory", 5);
  }
}
