/*
 * Builds ReceivedLocationRepository objects for Dagger from a ReceivedLocationDao provider. create
 * stores that provider, and get resolves a DAO on each call and routes it through newInstance,
 * which runs the constructor. Every method first fetches the shared JaCoCo probe array via
 * ReceivedLocationRepository_FactoryProbes and marks its own slot true only after its work has
 * completed, so a throwing call leaves its slot false.
 */
package network.columba.app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.ReceivedLocationDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ReceivedLocationRepository_Factory implements Factory<ReceivedLocationRepository> {
  /**
   * The DAO is resolved lazily through this provider at each get call.
   */
  private final Provider<ReceivedLocationDao> receivedLocationDaoProvider;

  private ReceivedLocationRepository_Factory(
      Provider<ReceivedLocationDao> receivedLocationDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) ReceivedLocationRepository_FactoryProbes.get();
    this.receivedLocationDaoProvider = receivedLocationDaoProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ReceivedLocationRepository get() {
    boolean[] $jacocoInit = (boolean[]) ReceivedLocationRepository_FactoryProbes.get();
    ReceivedLocationRepository receivedLocationRepository =
        newInstance(receivedLocationDaoProvider.get());
    $jacocoInit[1] = true;
    return receivedLocationRepository;
  }

  public static ReceivedLocationRepository_Factory create(
      Provider<ReceivedLocationDao> receivedLocationDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) ReceivedLocationRepository_FactoryProbes.get();
    ReceivedLocationRepository_Factory receivedLocationRepository_Factory = new ReceivedLocationRepository_Factory(receivedLocationDaoProvider);
    $jacocoInit[2] = true;
    return receivedLocationRepository_Factory;
  }

  /**
   * This path builds the repository straight from a DAO, without any provider.
   */
  public static ReceivedLocationRepository newInstance(
      ReceivedLocationDao receivedLocationDao) {
    boolean[] $jacocoInit = (boolean[]) ReceivedLocationRepository_FactoryProbes.get();
    ReceivedLocationRepository receivedLocationRepository = new ReceivedLocationRepository(receivedLocationDao);
    $jacocoInit[3] = true;
    return receivedLocationRepository;
  }

  /**
   * Called once by ReceivedLocationRepository_FactoryProbes to obtain the five-slot probe array;
   * the arguments play no part.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(8404004072408655365L,
        "network/columba/app/data/repository/ReceivedLocationRepository_Factory", 5);
  }
}
