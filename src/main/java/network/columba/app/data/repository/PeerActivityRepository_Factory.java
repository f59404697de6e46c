/*
 * Builds PeerActivityRepository objects for Dagger from a single PeerActivityDao provider. create
 * stores the provider, and get resolves a DAO on each call and delegates to newInstance, which
 * invokes the constructor. Every method starts by fetching the shared JaCoCo probe array through
 * PeerActivityRepository_FactoryProbes and marks its slot true only on the way out.
 */
package network.columba.app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.PeerActivityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PeerActivityRepository_Factory implements Factory<PeerActivityRepository> {
  /**
   * The DAO is not resolved until get runs, so building the factory does not touch the DAO.
   */
  private final Provider<PeerActivityDao> peerActivityDaoProvider;

  private PeerActivityRepository_Factory(Provider<PeerActivityDao> peerActivityDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) PeerActivityRepository_FactoryProbes.get();
    this.peerActivityDaoProvider = peerActivityDaoProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public PeerActivityRepository get() {
    boolean[] $jacocoInit = (boolean[]) PeerActivityRepository_FactoryProbes.get();
    PeerActivityRepository peerActivityRepository =
        newInstance(peerActivityDaoProvider.get());
    $jacocoInit[1] = true;
    return peerActivityRepository;
  }

  public static PeerActivityRepository_Factory create(
      Provider<PeerActivityDao> peerActivityDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) PeerActivityRepository_FactoryProbes.get();
    PeerActivityRepository_Factory peerActivityRepository_Factory = new PeerActivityRepository_Factory(peerActivityDaoProvider);
    $jacocoInit[2] = true;
    return peerActivityRepository_Factory;
  }

  /**
   * Callers with a DAO in hand can use this directly and skip the provider.
   */
  public static PeerActivityRepository newInstance(PeerActivityDao peerActivityDao) {
    boolean[] $jacocoInit = (boolean[]) PeerActivityRepository_FactoryProbes.get();
    PeerActivityRepository peerActivityRepository = new PeerActivityRepository(peerActivityDao);
    $jacocoInit[3] = true;
    return peerActivityRepository;
  }

  /**
   * Invoked once by PeerActivityRepository_FactoryProbes to load the five-slot probe array; its
   * arguments go unused.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(8304994607433144324L,
        "network/columba/app/data/repository/PeerActivityRepository_Factory", 5);
  }
}
