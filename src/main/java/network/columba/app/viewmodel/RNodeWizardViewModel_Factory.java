/*
 * Builds RNodeWizardViewModel instances for Dagger from three providers: a Context, an
 * InterfaceRepository and an InterfaceConfigManager. create() stores the providers in a new
 * factory. Each get() goes through createInstance(), which asks every provider for a value and
 * passes them to newInstance(), the only place that calls the view model constructor. So every
 * get() yields a new view model, and its dependencies are whatever the providers return on that
 * call.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.service.InterfaceConfigManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RNodeWizardViewModel_Factory implements Factory<RNodeWizardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<InterfaceConfigManager> configManagerProvider;

  /**
   * Private, so code outside this class obtains a factory through create(). No argument is checked
   * for null at this point.
   */
  private RNodeWizardViewModel_Factory(Provider<Context> contextProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> configManagerProvider) {
    boolean[] $jacocoInit = $jacocoInit();
    this.contextProvider = contextProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public RNodeWizardViewModel get() {
    boolean[] $jacocoInit = $jacocoInit();
    RNodeWizardViewModel result = createInstance();
    $jacocoInit[4] = true;
    return result;
  }

  public RNodeWizardViewModel createInstance() {
    boolean[] $jacocoInit = $jacocoInit();
    // Arguments are evaluated left to right, so the providers are asked in constructor-parameter
    // order. A null provider fails here with a NullPointerException, not when the factory was
    // created.
    RNodeWizardViewModel result = newInstance(contextProvider.get(), interfaceRepositoryProvider.get(), configManagerProvider.get());
    $jacocoInit[1] = true;
    return result;
  }

  public static RNodeWizardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> configManagerProvider) {
    boolean[] $jacocoInit = $jacocoInit();
    RNodeWizardViewModel_Factory result = new RNodeWizardViewModel_Factory(contextProvider, interfaceRepositoryProvider, configManagerProvider);
    $jacocoInit[2] = true;
    return result;
  }

  /**
   * Static and independent of any providers, so a caller that already holds the three values can
   * build the view model without a factory.
   */
  public static RNodeWizardViewModel newInstance(Context context,
      InterfaceRepository interfaceRepository, InterfaceConfigManager configManager) {
    boolean[] $jacocoInit = $jacocoInit();
    RNodeWizardViewModel result = new RNodeWizardViewModel(context, interfaceRepository, configManager);
    $jacocoInit[3] = true;
    return result;
  }

  private static boolean[] $jacocoInit() {
    boolean[] $jacocoInit = (boolean[]) RNodeWizardViewModel_Factory_JacocoProbes.get();
    return $jacocoInit;
  }

  // Coverage probe array for this class, fetched from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // A count of 5 covers indices 0 to 4, used by the constructor, createInstance, create,
    // newInstance and get.
    return Offline.getProbes(501894709020717461L, "network/columba/app/viewmodel/RNodeWizardViewModel_Factory", 5);
  }
}
