/*
 * Builds RmspServerRepository objects for Dagger. create wraps an RmspServerDao provider, and get
 * pulls a DAO on each call and hands it to newInstance, which calls the constructor. Each method
 * first fetches the shared JaCoCo probe array from RmspServerRepository_FactoryProbes and sets its
 * own slot just before returning, so only completed calls are recorded.
 */
package network.columba.app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.RmspServerDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RmspServerRepository_Factory implements Factory<RmspServerRepository> {
  /**
   * The provider is kept so that each get call resolves the DAO afresh.
   */
  private final Provider<RmspServerDao> rmspServerDaoProvider;

  private RmspServerRepository_Factory(Provider<RmspServerDao> rmspServerDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) RmspServerRepository_FactoryProbes.get();
    this.rmspServerDaoProvider = rmspServerDaoProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public RmspServerRepository get() {
    boolean[] $jacocoInit = (boolean[]) RmspServerRepository_FactoryProbes.get();
    RmspServerRepository rmspServerRepository = newInstance(rmspServerDaoProvider.get());
    $jacocoInit[1] = true;
    return rmspServerRepository;
  }

  public static RmspServerRepository_Factory create(Provider<RmspServerDao> rmspServerDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) RmspServerRepository_FactoryProbes.get();
    RmspServerRepository_Factory rmspServerRepository_Factory = new RmspServerRepository_Factory(rmspServerDaoProvider);
    $jacocoInit[2] = true;
    return rmspServerRepository_Factory;
  }

  public static RmspServerRepository newInstance(RmspServerDao rmspServerDao) {
    boolean[] $jacocoInit = (boolean[]) RmspServerRepository_FactoryProbes.get();
    RmspServerRepository rmspServerRepository = new RmspServerRepository(rmspServerDao);
    $jacocoInit[3] = true;
    return rmspServerRepository;
  }

  /**
   * Invoked once by RmspServerRepository_FactoryProbes to load this class's five-slot probe array;
   * its arguments are unused.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-5653735774737820711L,
        "network/columba/app/data/repository/RmspServerRepository_Factory", 5);
  }
}
