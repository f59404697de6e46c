/*
 * Builds BlockedUsersViewModel instances for Dagger from two providers, one for
 * BlockedPeerRepository and one for RnsCore. create stores both providers in a new factory. get
 * asks each provider for a value and passes both to newInstance, which calls the view-model
 * constructor with the repository first and the core second. No view model is cached, so each get
 * returns a new one.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.BlockedPeerRepository;
import network.columba.app.rns.api.RnsCore;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BlockedUsersViewModel_Factory implements Factory<BlockedUsersViewModel> {
  private final Provider<BlockedPeerRepository> blockedPeerRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private BlockedUsersViewModel_Factory(
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider) {
    boolean[] probes = (boolean[]) BlockedUsersViewModel_FactoryProbes.get();
    this.blockedPeerRepositoryProvider = blockedPeerRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    probes[0] = true;
  }

  @Override
  public BlockedUsersViewModel get() {
    boolean[] probes = (boolean[]) BlockedUsersViewModel_FactoryProbes.get();
    // Arguments are evaluated left to right, so the repository provider is queried before the core
    // provider; an exception from either one stops construction.
    BlockedUsersViewModel model = newInstance(blockedPeerRepositoryProvider.get(), rnsCoreProvider.get());
    probes[1] = true;
    return model;
  }

  public static BlockedUsersViewModel_Factory create(
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider) {
    boolean[] probes = (boolean[]) BlockedUsersViewModel_FactoryProbes.get();
    BlockedUsersViewModel_Factory factory = new BlockedUsersViewModel_Factory(blockedPeerRepositoryProvider,
        rnsCoreProvider);
    probes[2] = true;
    return factory;
  }

  public static BlockedUsersViewModel newInstance(BlockedPeerRepository blockedPeerRepository,
      RnsCore rnsCore) {
    boolean[] probes = (boolean[]) BlockedUsersViewModel_FactoryProbes.get();
    BlockedUsersViewModel model = new BlockedUsersViewModel(blockedPeerRepository, rnsCore);
    // Set only after the constructor returns, so a constructor that throws leaves index 3
    // unmarked.
    probes[3] = true;
    return model;
  }

  // Returns the JaCoCo probe array of this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Reserves five probe slots for this class; the constructor, get, create and newInstance mark
    // indexes 0 to 3.
    return Offline.getProbes(-7355952528157693138L, "network/columba/app/viewmodel/BlockedUsersViewModel_Factory",
        5);
  }
}
