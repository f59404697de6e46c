/*
 * Dagger factory that builds ThemeManagementViewModel instances. create wraps a
 * CustomThemeRepository provider. get delegates to getModel, which takes a repository from that
 * provider and passes it to newInstance, and newInstance calls the constructor. Each get call
 * therefore builds a new view model. Every method first fetches the shared probe array and then
 * marks its own slot.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.CustomThemeRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ThemeManagementViewModel_Factory implements Factory<ThemeManagementViewModel> {
  /**
   * Queried on every getModel call, so whether the repository is shared depends on the provider's
   * own scoping.
   */
  private final Provider<CustomThemeRepository> customThemeRepositoryProvider;

  @Override
  public ThemeManagementViewModel get() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_FactoryProbes.get();
    ThemeManagementViewModel model = getModel();
    // Set only after getModel returns, so a provider that throws leaves this probe unmarked.
    probes[4] = true;
    return model;
  }

  /**
   * Private, so instances come only from create.
   */
  private ThemeManagementViewModel_Factory(
      Provider<CustomThemeRepository> customThemeRepositoryProvider) {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_FactoryProbes.get();
    this.customThemeRepositoryProvider = customThemeRepositoryProvider;
    probes[0] = true;
  }

  public ThemeManagementViewModel getModel() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_FactoryProbes.get();
    ThemeManagementViewModel newInstance = newInstance(customThemeRepositoryProvider.get());
    probes[1] = true;
    return newInstance;
  }

  public static ThemeManagementViewModel_Factory create(Provider<CustomThemeRepository> customThemeRepositoryProvider) {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_FactoryProbes.get();
    ThemeManagementViewModel_Factory themeManagementViewModel_Factory = new ThemeManagementViewModel_Factory(customThemeRepositoryProvider);
    probes[2] = true;
    return themeManagementViewModel_Factory;
  }

  /**
   * Static and independent of any provider, so a caller that already holds a repository can build
   * the view model directly.
   */
  public static ThemeManagementViewModel newInstance(CustomThemeRepository customThemeRepository) {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_FactoryProbes.get();
    ThemeManagementViewModel themeManagementViewModel = new ThemeManagementViewModel(customThemeRepository);
    probes[3] = true;
    return themeManagementViewModel;
  }

    // Fetches the JaCoCo coverage probes for this class.
    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
        // Five probes, one per method: constructor 0, getModel 1, create 2, newInstance 3, get 4.
        return Offline.getProbes(3232519162324506230L, "network/columba/app/viewmodel/ThemeManagementViewModel_Factory",
                5);
    }
}
