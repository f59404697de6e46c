/*
 * Produces InterfaceRepository objects for Dagger from an InterfaceDao provider. create builds the
 * factory around the provider, and get resolves a DAO and passes it to newInstance, which runs the
 * repository constructor. Each method fetches the probe array from
 * InterfaceRepository_FactoryProbes and marks its slot after its work returns.
 */
package network.columba.app.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.database.dao.InterfaceDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceRepository_Factory implements Factory<InterfaceRepository> {
  private final Provider<InterfaceDao> interfaceDaoProvider;

  @Override
  public InterfaceRepository get() {
    boolean[] $jacocoInit = (boolean[]) InterfaceRepository_FactoryProbes.get();
    // Each call asks the provider for a DAO and constructs a fresh InterfaceRepository; nothing is
    // cached here.
    InterfaceRepository interfaceRepository = newInstance(interfaceDaoProvider.get());
    $jacocoInit[1] = true;
    return interfaceRepository;
  }

  private InterfaceRepository_Factory(Provider<InterfaceDao> interfaceDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) InterfaceRepository_FactoryProbes.get();
    this.interfaceDaoProvider = interfaceDaoProvider;
    $jacocoInit[0] = true;
  }

  public static InterfaceRepository_Factory create(Provider<InterfaceDao> interfaceDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) InterfaceRepository_FactoryProbes.get();
    InterfaceRepository_Factory factory = new InterfaceRepository_Factory(interfaceDaoProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  /**
   * Needs no factory instance, so a repository can be built straight from a DAO already in hand.
   */
  public static InterfaceRepository newInstance(InterfaceDao interfaceDao) {
    boolean[] $jacocoInit = (boolean[]) InterfaceRepository_FactoryProbes.get();
    InterfaceRepository interfaceRepository = new InterfaceRepository(interfaceDao);
    $jacocoInit[3] = true;
    return interfaceRepository;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The class id, name and probe count of 5 identify this class's slot array to the coverage
    // agent.
    return Offline.getProbes(6857253532299478240L,
        "network/columba/app/repository/InterfaceRepository_Factory", 5);
  }
}
