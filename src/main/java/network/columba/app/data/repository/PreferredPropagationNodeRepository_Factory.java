/*
 * Builds PreferredPropagationNodeRepository objects for Dagger. create wraps a
 * PreferredPropagationNodeDao provider, and get takes a DAO from it on every call and passes it to
 * newInstance, the only place the constructor is invoked. Each method begins by obtaining the
 * shared JaCoCo probe array from PreferredPropagationNodeRepository_FactoryProbes. It sets its own
 * slot just before returning, so coverage counts only completed calls.
 */
package network.columba.app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.PreferredPropagationNodeDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PreferredPropagationNodeRepository_Factory implements Factory<PreferredPropagationNodeRepository> {
  /**
   * The provider is resolved per get call, not when the factory is built.
   */
  private final Provider<PreferredPropagationNodeDao> daoProvider;

  /**
   * Private, so factories come only through create.
   */
  private PreferredPropagationNodeRepository_Factory(
      Provider<PreferredPropagationNodeDao> daoProvider) {
    boolean[] $jacocoInit = (boolean[]) PreferredPropagationNodeRepository_FactoryProbes.get();
    this.daoProvider = daoProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public PreferredPropagationNodeRepository get() {
    boolean[] $jacocoInit = (boolean[]) PreferredPropagationNodeRepository_FactoryProbes.get();
    PreferredPropagationNodeRepository preferredPropagationNodeRepository =
        newInstance(daoProvider.get());
    $jacocoInit[1] = true;
    return preferredPropagationNodeRepository;
  }

  public static PreferredPropagationNodeRepository_Factory create(
      Provider<PreferredPropagationNodeDao> daoProvider) {
    boolean[] $jacocoInit = (boolean[]) PreferredPropagationNodeRepository_FactoryProbes.get();
    PreferredPropagationNodeRepository_Factory preferredPropagationNodeRepository_Factory = new PreferredPropagationNodeRepository_Factory(daoProvider);
    $jacocoInit[2] = true;
    return preferredPropagationNodeRepository_Factory;
  }

  /**
   * This path skips the provider when the caller already holds a DAO.
   */
  public static PreferredPropagationNodeRepository newInstance(
      PreferredPropagationNodeDao dao) {
    boolean[] $jacocoInit = (boolean[]) PreferredPropagationNodeRepository_FactoryProbes.get();
    PreferredPropagationNodeRepository preferredPropagationNodeRepository = new PreferredPropagationNodeRepository(dao);
    $jacocoInit[3] = true;
    return preferredPropagationNodeRepository;
  }

  /**
   * Called once by PreferredPropagationNodeRepository_FactoryProbes to fetch the five-slot probe
   * array for this class; all three arguments are ignored.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-470503228865741697L,
        "network/columba/app/data/repository/PreferredPropagationNodeRepository_Factory", 5);
  }
}
