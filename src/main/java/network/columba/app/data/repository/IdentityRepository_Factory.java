/*
 * Builds IdentityRepository objects for Dagger from seven providers covering the identity DAO, the
 * database, an Android Context, an I/O CoroutineDispatcher and three key-handling components.
 * create stores the providers, and get asks each one for a value on every call and passes the
 * results to newInstance, which calls the constructor. Every method first obtains the shared
 * JaCoCo probe array through IdentityRepository_FactoryProbes. It sets its own slot only after its
 * work has succeeded, so a failed construction leaves that slot false.
 */
package network.columba.app.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import network.columba.app.data.crypto.IdentityKeyEncryptor;
import network.columba.app.data.crypto.IdentityKeyMigrator;
import network.columba.app.data.crypto.IdentityKeyProvider;
import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.LocalIdentityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityRepository_Factory implements Factory<IdentityRepository> {
  /**
   * There is one provider field per constructor parameter, in the same order as the
   * IdentityRepository constructor takes them.
   */
  private final Provider<LocalIdentityDao> identityDaoProvider;

  private final Provider<ColumbaDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IdentityKeyEncryptor> keyEncryptorProvider;

  private final Provider<IdentityKeyMigrator> keyMigratorProvider;

  private final Provider<IdentityKeyProvider> keyProvider;

  /**
   * Private, so instances come only from create; the constructor just stores the seven providers
   * and builds nothing.
   */
  private IdentityRepository_Factory(Provider<LocalIdentityDao> identityDaoProvider,
      Provider<ColumbaDatabase> databaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IdentityKeyEncryptor> keyEncryptorProvider,
      Provider<IdentityKeyMigrator> keyMigratorProvider,
      Provider<IdentityKeyProvider> keyProvider) {
    boolean[] $jacocoInit = (boolean[]) IdentityRepository_FactoryProbes.get();
    this.identityDaoProvider = identityDaoProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.keyEncryptorProvider = keyEncryptorProvider;
    this.keyMigratorProvider = keyMigratorProvider;
    this.keyProvider = keyProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public IdentityRepository get() {
    boolean[] $jacocoInit = (boolean[]) IdentityRepository_FactoryProbes.get();
    // The factory keeps no instance, so two get calls yield two separate repositories unless
    // something outside this class caches them.
    IdentityRepository identityRepository =
        newInstance(identityDaoProvider.get(), databaseProvider.get(), contextProvider.get(),
        ioDispatcherProvider.get(), keyEncryptorProvider.get(), keyMigratorProvider.get(), keyProvider.get());
    $jacocoInit[1] = true;
    return identityRepository;
  }

  public static IdentityRepository_Factory create(Provider<LocalIdentityDao> identityDaoProvider,
      Provider<ColumbaDatabase> databaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IdentityKeyEncryptor> keyEncryptorProvider,
      Provider<IdentityKeyMigrator> keyMigratorProvider,
      Provider<IdentityKeyProvider> keyProvider) {
    boolean[] $jacocoInit = (boolean[]) IdentityRepository_FactoryProbes.get();
    IdentityRepository_Factory identityRepository_Factory = new IdentityRepository_Factory(identityDaoProvider, databaseProvider, contextProvider, ioDispatcherProvider, keyEncryptorProvider, keyMigratorProvider, keyProvider);
    $jacocoInit[2] = true;
    return identityRepository_Factory;
  }

  /**
   * Usable directly by callers that already hold all seven dependencies. It adds no checks of its
   * own before calling the constructor.
   */
  public static IdentityRepository newInstance(LocalIdentityDao identityDao,
      ColumbaDatabase database, Context context, CoroutineDispatcher ioDispatcher,
      IdentityKeyEncryptor keyEncryptor, IdentityKeyMigrator keyMigrator,
      IdentityKeyProvider keyProvider) {
    boolean[] $jacocoInit = (boolean[]) IdentityRepository_FactoryProbes.get();
    IdentityRepository identityRepository = new IdentityRepository(identityDao, database, context, ioDispatcher, keyEncryptor, keyMigrator, keyProvider);
    $jacocoInit[3] = true;
    return identityRepository;
  }

  /**
   * Called once by IdentityRepository_FactoryProbes to fetch the five-slot probe array for this
   * class; the arguments are ignored.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-7788018701608927943L,
        "network/columba/app/data/repository/IdentityRepository_Factory", 5);
  }
}
