/*
 * Turns a ColumbaDatabase provider into a MessageDao for Dagger. create builds the factory around
 * the provider. get delegates to getMessageDao, which fetches the database and calls the static
 * provideMessageDao. That method asks DatabaseModule.INSTANCE for the DAO and refuses a null one.
 * Each method flags its own entry in a five-entry coverage probe array read through
 * MessageDaoFactoryProbeCache.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.MessageDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public MessageDao get() {
    // Probe slot 4 marks that get completed. It is written only after getMessageDao returns.
    boolean[] $jacocoInit = (boolean[]) MessageDaoFactoryProbeCache.get();
    MessageDao messageDao = getMessageDao();
    $jacocoInit[4] = true;
    return messageDao;
  }

  private DatabaseModule_ProvideMessageDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) MessageDaoFactoryProbeCache.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public MessageDao getMessageDao() {
    boolean[] $jacocoInit = (boolean[]) MessageDaoFactoryProbeCache.get();
    // The database is fetched from the provider at call time, then passed to the static provider
    // method.
    MessageDao messageDao = provideMessageDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return messageDao;
  }

  public static DatabaseModule_ProvideMessageDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) MessageDaoFactoryProbeCache.get();
    DatabaseModule_ProvideMessageDaoFactory databaseModule_ProvideMessageDaoFactory = new DatabaseModule_ProvideMessageDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return databaseModule_ProvideMessageDaoFactory;
  }

  public static MessageDao provideMessageDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) MessageDaoFactoryProbeCache.get();
    // Can be called without a factory instance. It rejects a null DAO with NullPointerException.
    MessageDao messageDao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMessageDao(database));
    $jacocoInit[3] = true;
    return messageDao;
  }

  // Bootstrap for the coverage probe array of this class.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-1893333892032765076L, "network/columba/app/data/di/DatabaseModule_ProvideMessageDaoFactory", 5);
  }
}
