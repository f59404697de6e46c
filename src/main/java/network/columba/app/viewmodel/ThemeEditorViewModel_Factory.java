/*
 * Builds ThemeEditorViewModel objects for Dagger from three providers: a CustomThemeRepository, a
 * SettingsRepository and a SavedStateHandle. create() wraps the providers in a new factory, get()
 * pulls one value from each provider and passes them to newInstance(), and newInstance() calls the
 * view model constructor directly. No instance is shared: each create() returns a new factory and
 * each get() a new view model.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.CustomThemeRepository;
import network.columba.app.repository.SettingsRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Factory for creating ThemeEditorViewModel instances.
 */
public final class ThemeEditorViewModel_Factory implements Factory<ThemeEditorViewModel> {
  /**
   * Providers are kept rather than their values, so each get() asks again; whether that yields the
   * same repository depends on the provider's scope.
   */
  private final Provider<CustomThemeRepository> customThemeRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so callers go through create().
   */
  private ThemeEditorViewModel_Factory(
      Provider<CustomThemeRepository> customThemeRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_FactoryProbes.get();
    this.customThemeRepositoryProvider = customThemeRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    probes[0] = true;
  }

  @Override
  public ThemeEditorViewModel get() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_FactoryProbes.get();
    // Arguments are evaluated left to right, so the repository providers are queried before the
    // SavedStateHandle provider; a throw from any of them stops construction and leaves probe 1
    // unset.
    ThemeEditorViewModel model = newInstance(customThemeRepositoryProvider.get(), settingsRepositoryProvider.get(), savedStateHandleProvider.get());
    probes[1] = true;
    return model;
  }

  public static ThemeEditorViewModel_Factory create(
      Provider<CustomThemeRepository> customThemeRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_FactoryProbes.get();
    ThemeEditorViewModel_Factory factory = new ThemeEditorViewModel_Factory(customThemeRepositoryProvider, settingsRepositoryProvider, savedStateHandleProvider);
    probes[2] = true;
    return factory;
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers;
   * get() relies on it.
   */
  public static ThemeEditorViewModel newInstance(CustomThemeRepository customThemeRepository,
      SettingsRepository settingsRepository, SavedStateHandle savedStateHandle) {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_FactoryProbes.get();
    ThemeEditorViewModel model = new ThemeEditorViewModel(customThemeRepository, settingsRepository, savedStateHandle);
    probes[3] = true;
    return model;
  }

  /**
   * Probe array of 5 slots for this class, cached by ThemeEditorViewModel_FactoryProbes.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(5757495055731491319L, "network/columba/app/viewmodel/ThemeEditorViewModel_Factory", 5);
  }
}
