/*
 * Builds AppUpdateViewModel instances for Dagger. create wraps a Provider of ApkUpdateManager in a
 * new factory, and each get asks that provider for a manager and passes it to newInstance, which
 * calls the view model constructor. Every method first fetches the shared JaCoCo probe array
 * through AppUpdateViewModel_Factory_Probes and sets its own slot after its work.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.update.ApkUpdateManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  /**
   * Queried on every get, so each view model gets whatever ApkUpdateManager the provider returns
   * at that moment.
   */
  private final Provider<ApkUpdateManager> updateManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private AppUpdateViewModel_Factory(Provider<ApkUpdateManager> updateManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_Factory_Probes.get();
    this.updateManagerProvider = updateManagerProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public AppUpdateViewModel get() {
    boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_Factory_Probes.get();
    AppUpdateViewModel instance = newInstance(updateManagerProvider.get());
    $jacocoInit[1] = true;
    return instance;
  }

  public static AppUpdateViewModel_Factory create(
      Provider<ApkUpdateManager> updateManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_Factory_Probes.get();
    AppUpdateViewModel_Factory factory = new AppUpdateViewModel_Factory(updateManagerProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static AppUpdateViewModel newInstance(ApkUpdateManager updateManager) {
    boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_Factory_Probes.get();
    AppUpdateViewModel instance = new AppUpdateViewModel(updateManager);
    $jacocoInit[3] = true;
    return instance;
  }

  /**
   * Five-slot probe array from the JaCoCo offline runtime, keyed by class id and name; the
   * arguments are ignored.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(783825840411961146L, "network/columba/app/viewmodel/AppUpdateViewModel_Factory", 5);
  }
}
