/*
 * Creates SettingsRepository objects for Dagger from providers of a Context and a
 * CustomThemeRepository. create captures both providers. get resolves them and passes them,
 * Context first, to newInstance, which invokes the SettingsRepository constructor. Every method
 * fetches the probe array through SettingsRepository_FactoryProbes and sets its slot only after
 * its work succeeds.
 */
package network.columba.app.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.CustomThemeRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomThemeRepository> customThemeRepositoryProvider;

  @Override
  public SettingsRepository get() {
    boolean[] $jacocoInit = (boolean[]) SettingsRepository_FactoryProbes.get();
    // Both providers are queried on every call and a new SettingsRepository is constructed each
    // time, so this factory holds no instance between calls.
    SettingsRepository settingsRepository = newInstance(contextProvider.get(), customThemeRepositoryProvider.get());
    $jacocoInit[1] = true;
    return settingsRepository;
  }

  private SettingsRepository_Factory(Provider<Context> contextProvider,
      Provider<CustomThemeRepository> customThemeRepositoryProvider) {
    boolean[] $jacocoInit = (boolean[]) SettingsRepository_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.customThemeRepositoryProvider = customThemeRepositoryProvider;
    // Slot 0 is marked only once both provider fields are stored.
    $jacocoInit[0] = true;
  }

  public static SettingsRepository_Factory create(Provider<Context> contextProvider,
      Provider<CustomThemeRepository> customThemeRepositoryProvider) {
    boolean[] $jacocoInit = (boolean[]) SettingsRepository_FactoryProbes.get();
    SettingsRepository_Factory factory = new SettingsRepository_Factory(contextProvider, customThemeRepositoryProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static SettingsRepository newInstance(Context context,
      CustomThemeRepository customThemeRepository) {
    boolean[] $jacocoInit = (boolean[]) SettingsRepository_FactoryProbes.get();
    SettingsRepository settingsRepository = new SettingsRepository(context, customThemeRepository);
    $jacocoInit[3] = true;
    return settingsRepository;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Returns the probe array of five slots for this class, shared by all its methods through the
    // probes holder.
    return Offline.getProbes(2927818271868354738L,
        "network/columba/app/repository/SettingsRepository_Factory", 5);
  }
}
