/*
 * Builds MigrationViewModel instances from three providers: exporter, importer and interface
 * config manager. create wraps the providers in a new factory. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor directly. Each method marks
 * its own JaCoCo probe slot, 0 through 3, in the array shared through
 * MigrationViewModel_Factory_ProbeData.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.migration.MigrationExporter;
import network.columba.app.migration.MigrationImporter;
import network.columba.app.service.InterfaceConfigManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  /**
   * The providers are kept rather than their values, so every get call asks them again. Whether
   * that yields a fresh or a shared object depends on the provider.
   */
  private final Provider<MigrationExporter> migrationExporterProvider;

  private final Provider<MigrationImporter> migrationImporterProvider;

  private final Provider<InterfaceConfigManager> interfaceConfigManagerProvider;

  private MigrationViewModel_Factory(Provider<MigrationExporter> migrationExporterProvider,
      Provider<MigrationImporter> migrationImporterProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_Factory_ProbeData.get();
    this.migrationExporterProvider = migrationExporterProvider;
    this.migrationImporterProvider = migrationImporterProvider;
    this.interfaceConfigManagerProvider = interfaceConfigManagerProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public MigrationViewModel get() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_Factory_ProbeData.get();
    // Arguments are evaluated left to right: exporter, then importer, then config manager. If any
    // provider throws, get ends before construction and probe 1 stays unmarked.
    MigrationViewModel migrationViewModel = newInstance(migrationExporterProvider.get(), migrationImporterProvider.get(), interfaceConfigManagerProvider.get());
    $jacocoInit[1] = true;
    return migrationViewModel;
  }

  /**
   * The constructor is private, so this is the only way to build the factory, and each call
   * returns a new one.
   */
  public static MigrationViewModel_Factory create(Provider<MigrationExporter> migrationExporterProvider, Provider<MigrationImporter> migrationImporterProvider, Provider<InterfaceConfigManager> interfaceConfigManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_Factory_ProbeData.get();
    MigrationViewModel_Factory migrationViewModel_Factory = new MigrationViewModel_Factory(migrationExporterProvider, migrationImporterProvider, interfaceConfigManagerProvider);
    $jacocoInit[2] = true;
    return migrationViewModel_Factory;
  }

  /**
   * Callers that already hold the three dependencies can use this without a factory; it passes
   * them unchanged to the MigrationViewModel constructor.
   */
  public static MigrationViewModel newInstance(MigrationExporter migrationExporter,
      MigrationImporter migrationImporter, InterfaceConfigManager interfaceConfigManager) {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_Factory_ProbeData.get();
    MigrationViewModel migrationViewModel = new MigrationViewModel(migrationExporter, migrationImporter, interfaceConfigManager);
    $jacocoInit[3] = true;
    return migrationViewModel;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Called by MigrationViewModel_Factory_ProbeData to get this class's probe array, of length 5;
    // the three arguments are not read.
    return Offline.getProbes(1380651436759648899L, "network/columba/app/viewmodel/MigrationViewModel_Factory", 5);
  }
}
