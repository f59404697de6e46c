/*
 * Builds MigrationExporter objects for Dagger from six dependency providers: the app context, the
 * main database, the interface database, the settings repository, an identity key encryptor and an
 * identity key provider. The static create stores the providers; get resolves each one on every
 * call and passes the values to newInstance, which calls the MigrationExporter constructor
 * directly. Nothing is cached here, so each get() yields a new exporter. Each method fetches the
 * shared probe array from MigrationExporter_Factory_ProbeCache and marks a slot when its work
 * completes.
 */
package network.columba.app.migration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.crypto.IdentityKeyEncryptor;
import network.columba.app.data.crypto.IdentityKeyProvider;
import network.columba.app.data.database.InterfaceDatabase;
import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.repository.SettingsRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MigrationExporter_Factory implements Factory<MigrationExporter> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumbaDatabase> databaseProvider;

  private final Provider<InterfaceDatabase> interfaceDatabaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IdentityKeyEncryptor> keyEncryptorProvider;

  /**
   * Despite lacking the Provider suffix, this field is a Provider of IdentityKeyProvider and must
   * be unwrapped with get() before use.
   */
  private final Provider<IdentityKeyProvider> keyProvider;

  private MigrationExporter_Factory(Provider<Context> contextProvider,
      Provider<ColumbaDatabase> databaseProvider,
      Provider<InterfaceDatabase> interfaceDatabaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityKeyEncryptor> keyEncryptorProvider,
      Provider<IdentityKeyProvider> keyProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationExporter_Factory_ProbeCache.get();
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.interfaceDatabaseProvider = interfaceDatabaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.keyEncryptorProvider = keyEncryptorProvider;
    this.keyProvider = keyProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public MigrationExporter get() {
    boolean[] $jacocoInit = (boolean[]) MigrationExporter_Factory_ProbeCache.get();
    // Providers are resolved in constructor parameter order; if any get() throws, no exporter is
    // built and probe slot 1 stays unset.
    MigrationExporter t = newInstance(contextProvider.get(), databaseProvider.get(), interfaceDatabaseProvider.get(), settingsRepositoryProvider.get(), keyEncryptorProvider.get(), keyProvider.get());
    $jacocoInit[1] = true;
    return t;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; providers are stored
   * as given, with no null checks.
   */
  public static MigrationExporter_Factory create(Provider<Context> contextProvider,
      Provider<ColumbaDatabase> databaseProvider,
      Provider<InterfaceDatabase> interfaceDatabaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityKeyEncryptor> keyEncryptorProvider,
      Provider<IdentityKeyProvider> keyProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationExporter_Factory_ProbeCache.get();
    MigrationExporter_Factory factory = new MigrationExporter_Factory(contextProvider, databaseProvider, interfaceDatabaseProvider, settingsRepositoryProvider, keyEncryptorProvider, keyProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  /**
   * Public and static so that an exporter can also be built with explicit arguments, outside the
   * Dagger graph.
   */
  public static MigrationExporter newInstance(Context context, ColumbaDatabase database,
      InterfaceDatabase interfaceDatabase, SettingsRepository settingsRepository,
      IdentityKeyEncryptor keyEncryptor, IdentityKeyProvider keyProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationExporter_Factory_ProbeCache.get();
    MigrationExporter instance = new MigrationExporter(context, database, interfaceDatabase, settingsRepository, keyEncryptor, keyProvider);
    $jacocoInit[3] = true;
    return instance;
  }

  /**
   * Called only by the ProbeCache on first use; the parameters are ignored, and the array must
   * hold at least the four slots, 0 to 3, that this class writes.
   */
  public static boolean[] $jacocoInit(Object unused, String name, Class type) {
    return Offline.getProbes(-6348608386203700281L, "network/columba/app/migration/MigrationExporter_Factory", 5);
  }
}
