/*
 * Builds ApkSharingViewModel instances for Dagger. create wraps a Provider of Application in a new
 * factory, and each get asks that provider for an Application and hands it to newInstance, which
 * calls the view model constructor. Every method first fetches the shared JaCoCo probe array
 * through ApkSharingViewModel_Factory_Probes and sets its own slot once its work is done.
 */
package network.columba.app.viewmodel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ApkSharingViewModel_Factory implements Factory<ApkSharingViewModel> {
  /**
   * Read on every get rather than once at construction, so each view model receives whatever
   * Application the provider returns at that call.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Private, so the static create method is the only way to obtain a factory.
   */
  private ApkSharingViewModel_Factory(Provider<Application> applicationProvider) {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_Factory_Probes.get();
    this.applicationProvider = applicationProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ApkSharingViewModel get() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_Factory_Probes.get();
    ApkSharingViewModel instance = newInstance(applicationProvider.get());
    $jacocoInit[1] = true;
    return instance;
  }

  public static ApkSharingViewModel_Factory create(Provider<Application> applicationProvider) {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_Factory_Probes.get();
    ApkSharingViewModel_Factory factory = new ApkSharingViewModel_Factory(applicationProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static ApkSharingViewModel newInstance(Application application) {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_Factory_Probes.get();
    ApkSharingViewModel instance = new ApkSharingViewModel(application);
    $jacocoInit[3] = true;
    return instance;
  }

  /**
   * Asks the JaCoCo offline runtime for this class's five-slot probe array, keyed by the class id
   * and name; the three arguments are ignored.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-7384345946660609053L, "network/columba/app/viewmodel/ApkSharingViewModel_Factory", 5);
  }
}
