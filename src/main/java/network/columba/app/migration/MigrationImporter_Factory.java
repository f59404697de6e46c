/*
 * Builds MigrationImporter objects for Dagger from six dependency providers: the app context, the
 * main database, the interface database, the settings repository, the propagation node manager and
 * an identity key encryptor. The static create stores the providers; get resolves each one on
 * every call and hands the values to newInstance, which calls the MigrationImporter constructor
 * directly. No instance is kept, so each get() yields a new importer. Every method fetches the
 * shared probe array from MigrationImporter_Factory_ProbeCache and marks its slot once its work
 * completes.
 */
package network.columba.app.migration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.crypto.IdentityKeyEncryptor;
import network.columba.app.data.database.InterfaceDatabase;
import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.service.PropagationNodeManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MigrationImporter_Factory implements Factory<MigrationImporter> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumbaDatabase> databaseProvider;

  private final Provider<InterfaceDatabase> interfaceDatabaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Unlike the exporter factory, the importer takes a PropagationNodeManager and no
   * IdentityKeyProvider.
   */
  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<IdentityKeyEncryptor> keyEncryptorProvider;

  private MigrationImporter_Factory(Provider<Context> contextProvider,
      Provider<ColumbaDatabase> databaseProvider,
      Provider<InterfaceDatabase> interfaceDatabaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<IdentityKeyEncryptor> keyEncryptorProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationImporter_Factory_ProbeCache.get();
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.interfaceDatabaseProvider = interfaceDatabaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.keyEncryptorProvider = keyEncryptorProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public MigrationImporter get() {
    boolean[] $jacocoInit = (boolean[]) MigrationImporter_Factory_ProbeCache.get();
    // Providers are resolved in constructor parameter order, with the propagation node manager
    // fifth; if any get() throws, no importer is built and probe slot 1 stays unset.
    MigrationImporter t = newInstance(contextProvider.get(), databaseProvider.get(), interfaceDatabaseProvider.get(), settingsRepositoryProvider.get(), propagationNodeManagerProvider.get(), keyEncryptorProvider.get());
    $jacocoInit[1] = true;
    return t;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; providers are kept as
   * given, with no null checks.
   */
  public static MigrationImporter_Factory create(Provider<Context> contextProvider,
      Provider<ColumbaDatabase> databaseProvider,
      Provider<InterfaceDatabase> interfaceDatabaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<IdentityKeyEncryptor> keyEncryptorProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationImporter_Factory_ProbeCache.get();
    MigrationImporter_Factory factory = new MigrationImporter_Factory(contextProvider, databaseProvider, interfaceDatabaseProvider, settingsRepositoryProvider, propagationNodeManagerProvider, keyEncryptorProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static MigrationImporter newInstance(Context context, ColumbaDatabase database,
      InterfaceDatabase interfaceDatabase, SettingsRepository settingsRepository,
      PropagationNodeManager propagationNodeManager, IdentityKeyEncryptor keyEncryptor) {
    boolean[] $jacocoInit = (boolean[]) MigrationImporter_Factory_ProbeCache.get();
    // A constructor cannot return null, so unlike provideUpdateConfig no null check is needed
    // here.
    MigrationImporter instance = new MigrationImporter(context, database, interfaceDatabase, settingsRepository, propagationNodeManager, keyEncryptor);
    $jacocoInit[3] = true;
    return instance;
  }

  /**
   * Called only by the ProbeCache on first use; the parameters are ignored, and the array must
   * hold at least the four slots, 0 to 3, that this class writes.
   */
  public static boolean[] $jacocoInit(Object unused, String name, Class type) {
    return Offline.getProbes(3256041083434311395L, "network/columba/app/migration/MigrationImporter_Factory", 5);
  }
}
