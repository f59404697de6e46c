/*
 * Supplies CallHistoryDeletionDao instances by handing a Context to
 * PersistenceModule.INSTANCE.provideCallHistoryDeletionDao. create builds a factory around a
 * Context provider. Each get reads a Context from that provider and calls the static
 * provideCallHistoryDeletionDao, which code holding a Context can also call directly. Every method
 * marks its slot in a JaCoCo probe array loaded once through
 * PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes, and it marks that slot after its
 * work returns.
 */
package network.columba.app.rns.host.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.CallHistoryDeletionDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PersistenceModule_ProvideCallHistoryDeletionDaoFactory implements Factory<CallHistoryDeletionDao> {
  private final Provider<Context> contextProvider;

  private PersistenceModule_ProvideCallHistoryDeletionDaoFactory(Provider<Context> contextProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes.get();
    this.contextProvider = contextProvider;
    probes[0] = true;
  }

  @Override
  public CallHistoryDeletionDao get() {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes.get();
    CallHistoryDeletionDao dao = provideCallHistoryDeletionDao(contextProvider.get());
    probes[1] = true;
    return dao;
  }

  public static PersistenceModule_ProvideCallHistoryDeletionDaoFactory create(
      Provider<Context> contextProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes.get();
    PersistenceModule_ProvideCallHistoryDeletionDaoFactory factory = new PersistenceModule_ProvideCallHistoryDeletionDaoFactory(contextProvider);
    probes[2] = true;
    return factory;
  }

  public static CallHistoryDeletionDao provideCallHistoryDeletionDao(Context context) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes.get();
    // If the module method returns null, checkNotNullFromProvides throws here, so a missing DAO
    // fails at injection instead of later at use.
    CallHistoryDeletionDao dao = Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCallHistoryDeletionDao(context));
    probes[3] = true;
    return dao;
  }

  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    // Asks the JaCoCo offline runtime for this class's five-slot probe array; the three arguments
    // passed in are ignored.
    return Offline.getProbes(-4183134412133020681L,
        "network/columba/app/rns/host/di/PersistenceModule_ProvideCallHistoryDeletionDaoFactory", 5);
  }
}
