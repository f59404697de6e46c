/*
 * Supplies CallHistoryDao instances to the Dagger graph by passing a Context to
 * PersistenceModule.INSTANCE.provideCallHistoryDao. create wraps a Context provider in a new
 * factory. get reads that provider on each call and delegates to the static provideCallHistoryDao,
 * which can also be called directly without a factory. Each method marks a JaCoCo coverage probe
 * in the array shared through PersistenceModuleProvideCallHistoryDaoFactoryProbes, and it sets the
 * probe only after its work succeeds.
 */
package network.columba.app.rns.host.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.CallHistoryDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PersistenceModule_ProvideCallHistoryDaoFactory implements Factory<CallHistoryDao> {
  private final Provider<Context> contextProvider;

  private PersistenceModule_ProvideCallHistoryDaoFactory(Provider<Context> contextProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDaoFactoryProbes.get();
    this.contextProvider = contextProvider;
    probes[0] = true;
  }

  @Override
  public CallHistoryDao get() {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDaoFactoryProbes.get();
    CallHistoryDao dao = provideCallHistoryDao(contextProvider.get());
    probes[1] = true;
    return dao;
  }

  public static PersistenceModule_ProvideCallHistoryDaoFactory create(
      Provider<Context> contextProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDaoFactoryProbes.get();
    PersistenceModule_ProvideCallHistoryDaoFactory factory = new PersistenceModule_ProvideCallHistoryDaoFactory(contextProvider);
    probes[2] = true;
    return factory;
  }

  public static CallHistoryDao provideCallHistoryDao(Context context) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDaoFactoryProbes.get();
    // checkNotNullFromProvides throws rather than returning when the module method yields null, so
    // callers never receive a null DAO.
    CallHistoryDao dao = Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCallHistoryDao(context));
    probes[3] = true;
    return dao;
  }

  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    return Offline.getProbes(4391413899646829139L,
        "network/columba/app/rns/host/di/PersistenceModule_ProvideCallHistoryDaoFactory", 5);
  }
}
